// Stands in for kotlin's IntrinsicsKt.intercepted and kotlinx.coroutines' getOrCreateCancellableContinuation, as the library residue names them.
package resume;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import tasks.CancellableTask;

public final class Intercepts {
    public static Continuation<Object> intercepted(Continuation<Object> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static CancellableTask cancellableOf(Continuation<Object> delegate) {
        CancellableTask task = new CancellableTask(delegate, 1);
        task.initCancellability();
        return task;
    }
}
