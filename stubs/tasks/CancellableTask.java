// Stands in for kotlinx.coroutines' CancellableContinuationImpl (as 1.6 shaped it), as the library residue names it.
package tasks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuationImplKt;
import kotlinx.coroutines.internal.Symbol;

public class CancellableTask extends CancellableContinuationImpl<Object> {
    public final CoroutineContext context;

    public CancellableTask(Continuation<Object> delegate, int resumeMode) {
        super(delegate, resumeMode);
        this.context = delegate.getContext();
    }

    /** Claims the continuation for value: a token, or null when it can no longer be resumed. */
    @Override
    public Symbol tryResume(Object value, Object idempotent, Function1 onCancellation) {
        return super.tryResume(value, idempotent, onCancellation) == null ? null : CancellableContinuationImplKt.RESUME_TOKEN;
    }

    public void completeResume(int mode) {
        completeResume(CancellableContinuationImplKt.RESUME_TOKEN);
    }

    public void invokeOnCancel(Function1 handler) {
        invokeOnCancellation(handler);
    }

    public void invokeOnCancellation(CancellationListener handler) {
        invokeOnCancellation((Function1) handler);
    }

    /**
     * Mode is ignored and the continuation's own mode is used, unlike the library's resumeImpl.
     */
    public void resumeWithMode(Object value, int mode, Function1 onCancellation) {
        resume(value, onCancellation);
    }
}
