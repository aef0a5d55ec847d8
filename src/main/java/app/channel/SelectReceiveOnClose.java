package app.channel;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import tasks.CancellableTask;

/**
 * Pending send whose element goes to onClose when resumeSelect runs.
 */
public final class SelectReceiveOnClose extends SuspendedSend {
    public final Function1 onClose;

    public SelectReceiveOnClose(Object data, CancellableTask cont, Function1 onClose) {
        super(data, cont);
        this.onClose = onClose;
    }

    @Override
    public final void resumeSelect() {
        // Uses the continuation's context so the callback runs in the sender's context.
        CoroutineContext context = ((CancellableTask) this.continuation).context;
        OnUndeliveredElementKt.callUndeliveredElement(this.onClose, this.value, context);
    }

    @Override
    public final boolean remove() {
        // resumeSelect runs only when super.remove() returns true; otherwise nothing is delivered.
        if (!super.remove()) {
            return false;
        }
        // a removed send hands its element to the close callback
        resumeSelect();
        return true;
    }
}
