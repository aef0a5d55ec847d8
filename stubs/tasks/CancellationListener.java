// Stands in for kotlinx.coroutines 1.6's BeforeResumeCancelHandler (gone in 1.7): a continuation's cancel handler.
package tasks;

import kotlin.jvm.functions.Function1;

public abstract class CancellationListener implements Function1 {
    public abstract void handle(Throwable cause);
}
