// Stands in for kotlinx.coroutines' OnUndeliveredElementKt.callUndeliveredElement, as the library residue names it.
package common;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;

public final class Checks {
    public static void invokeOnUndelivered(Function1 onUndelivered, Object element, CoroutineContext context) {
        OnUndeliveredElementKt.callUndeliveredElement(onUndelivered, element, context);
    }
}
