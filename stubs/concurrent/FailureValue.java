// Stand-in for androidx.concurrent's internal failure holder of a resolvable future.
package concurrent;

public final class FailureValue {
    public final Throwable exception;

    public FailureValue(Throwable exception) {
        this.exception = exception;
    }
}
