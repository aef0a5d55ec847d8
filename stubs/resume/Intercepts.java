// Stands in for kotlinx.coroutines' getOrCreateCancellableContinuation (as 1.6 shaped it), as the library residue names it.
package resume;

import kotlin.coroutines.Continuation;
import tasks.CancellableTask;

public final class Intercepts {
    public static CancellableTask cancellableOf(Continuation<Object> delegate) {
        // Always new here; kotlinx.coroutines may reuse one.
        CancellableTask task = new CancellableTask(delegate, 1);
        task.initCancellability();
        return task;
    }
}
