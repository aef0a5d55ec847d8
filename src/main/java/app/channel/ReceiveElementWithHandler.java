package app.channel;

import functions.Function1;
import handlers.UndeliveredCallback;
import kotlin.coroutines.CoroutineContext;
import tasks.CancellableTask;

/**
 * Receiver that reports elements lost after resume to handler.
 */
public final class ReceiveElementWithHandler extends ReceiveElement {
    public final Function1 handler;

    public ReceiveElementWithHandler(CancellableTask cont, int ro, Function1 fn) {
        super(cont, ro);
        this.handler = fn;
    }

    /**
     * Always builds a fresh callback bound to this value, the receiver's context and handler.
     */
    @Override
    public final Function1 createHandler(Object value) {
        CoroutineContext context = ((CancellableTask) this.channel).context;
        return new UndeliveredCallback(1, value, context, this.handler);
    }
}
