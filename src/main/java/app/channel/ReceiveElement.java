/*
 * Waiting receive node that hands one channel element, or the channel's close, to a suspended
 * CancellableTask. tryResume only offers the value, completeResume finishes the hand-off, and
 * resumeClosed resumes in one step. receiveMode 1 wraps both outcomes in ReceiveResult instead of
 * raising an error.
 */
package app.channel;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.internal.Symbol;
import tasks.CancellableTask;

public class ReceiveElement extends ReceiveNode {
    public final CancellableContinuation cont;
    public final int receiveMode;

    public ReceiveElement(CancellableTask cont, int receiveMode) {
        this.cont = cont;
        this.receiveMode = receiveMode;
    }

    @Override
    public final Symbol tryResume(Object value) {
        Object result;
        // With mode 1 the element arrives wrapped in ReceiveResult; any other mode passes it
        // unchanged.
        if (this.receiveMode == 1) {
            result = new ReceiveResult(value);
        } else {
            result = value;
        }
        Function1 onCancellation = this.createHandler(value);
        Object token = ((CancellableTask) this.cont).tryResume(result, null, onCancellation);
        // A null token means the continuation did not take the value, and null is handed back to
        // the caller.
        if (token == null) {
            return null;
        }
        // Any non-null resume maps to the single token RESUME_TOKEN.
        return kotlinx.coroutines.CancellableContinuationImplKt.RESUME_TOKEN;
    }

    @Override
    public final void completeResume(Object token) {
        // The token argument is not used; completion runs in the continuation's own resumeMode.
        CancellableContinuation cont = this.cont;
        ((CancellableTask) cont).completeResume(((CancellableTask) cont).resumeMode);
    }

    @Override
    public final void resumeClosed(Closed closed) {
        int mode = this.receiveMode;
        CancellableContinuation cont = this.cont;
        Object res;
        // In mode 1 a close without a cause still yields a value,
        // ReceiveResult(ClosedResult(null)); other modes fail with receiveError even when cause is
        // null.
        if (mode == 1) {
            Throwable th = closed.cause;
            ClosedResult closedResult = new ClosedResult(th);
            res = new ReceiveResult(closedResult);
        } else {
            res = ResultKt.createFailure(closed.receiveError());
        }
        ((CancellableTask) cont).resumeWith(res);
    }

    @Override
    public final String toString() {
        return "ReceiveElement@" + kotlinx.coroutines.DebugStringsKt.getHexAddress(this) + "[receiveMode=" + this.receiveMode + "]";
    }
}
