/*
 * ReceiveElement whose createHandler binds the stored handler to each offered element and the
 * continuation's context, and ReceiveElement.tryResume passes that binding along as the
 * cancellation callback.
 */
package app.channel;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import tasks.CancellableTask;

public final class ReceiveElementWithHandler extends ReceiveElement {
    public final Function1 handler;

    public ReceiveElementWithHandler(CancellableTask cont, int receiveMode, Function1 handler) {
        super(cont, receiveMode);
        this.handler = handler;
    }

    @Override
    public final Function1 createHandler(Object value) {
        CoroutineContext context = ((CancellableTask) this.cont).context;
        return OnUndeliveredElementKt.bindCancellationFun(this.handler, value, context);
    }
}
