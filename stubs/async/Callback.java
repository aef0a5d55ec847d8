// Stands in for kotlin.coroutines.Continuation, as the library residue names it.
package async;

import kotlin.coroutines.Continuation;

public interface Callback<T> extends Continuation<T> {
}
