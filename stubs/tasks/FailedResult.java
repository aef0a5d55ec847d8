// Stands in for kotlinx.coroutines.CompletedExceptionally, as the library residue names it.
package tasks;

import kotlinx.coroutines.CompletedExceptionally;

public class FailedResult extends CompletedExceptionally {
    public FailedResult(boolean handled, Throwable cause) {
        super(cause, handled);
    }
}
