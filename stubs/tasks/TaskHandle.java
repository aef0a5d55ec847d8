// Stands in for kotlinx.coroutines.CancellableContinuation, as the library residue names it.
package tasks;

public interface TaskHandle {
}
