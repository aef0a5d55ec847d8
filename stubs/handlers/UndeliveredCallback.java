// Stands in for the lambda of kotlinx.coroutines' OnUndeliveredElementKt.bindCancellationFun (R8 merged its kinds).
package handlers;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;

public final class UndeliveredCallback implements functions.Function1<Throwable, Unit> {
    private final Object element;
    private final CoroutineContext context;
    private final Function1<Object, Unit> onUndelivered;

    /** kind 1 is the only kind the channel uses: hand the element to onUndelivered on cancel. */
    public UndeliveredCallback(int kind, Object element, CoroutineContext context, Function1<Object, Unit> onUndelivered) {
        this.element = element;
        this.context = context;
        this.onUndelivered = onUndelivered;
    }

    @Override
    public Unit invoke(Throwable cause) {
        OnUndeliveredElementKt.callUndeliveredElement(onUndelivered, element, context);
        return Unit.INSTANCE;
    }
}
