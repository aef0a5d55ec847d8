// Stand-in for androidx.concurrent's internal value setting of a resolvable future.
package concurrent;

import tasks.CompletableResult;

public final class ResolvableFuture {
    public static final AtomicHelper atomicHelper = new AtomicHelper();

    /**
     * Empty in this stub; androidx.concurrent's complete wakes waiting threads and runs the
     * listeners.
     */
    public static void complete(CompletableResult result) {
    }

    public static final class AtomicHelper {
        public synchronized boolean casValue(CompletableResult result, Object expect, Object update) {
            if (result.value != expect) {
                return false;
            }
            result.value = update;
            return true;
        }
    }
}
