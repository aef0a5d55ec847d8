// Stands in for kotlin.coroutines.Continuation, as the library residue names it.
package caller;

import kotlin.coroutines.Continuation;

public interface Caller<T> extends Continuation<T> {
}
