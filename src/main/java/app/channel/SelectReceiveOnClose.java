package app.channel;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Pending send whose element goes to onClose when resumeSelect runs.
 */
public final class SelectReceiveOnClose extends SuspendedSend {
    public final Function1 onClose;

    public SelectReceiveOnClose(Object data, CancellableContinuation cont, Function1 onClose) {
        super(data, cont);
        this.onClose = onClose;
    }

    @Override
    public final void undeliveredElement() {
        // Uses the continuation's context so the callback runs in the sender's context.
        CoroutineContext context = ((CancellableContinuation) this.continuation).getContext();
        OnUndeliveredElementKt.callUndeliveredElement(this.onClose, this.value, context);
    }

    @Override
    public final boolean remove() {
        // resumeSelect runs only when super.q() returns true; otherwise nothing is delivered.
        if (!super.remove()) {
            return false;
        }
        // a removed send hands its element to the close callback
        undeliveredElement();
        return true;
    }
}
