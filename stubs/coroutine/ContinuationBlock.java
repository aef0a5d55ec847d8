// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl, as the library residue names it.
package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBlock extends ContinuationImpl {
    public ContinuationBlock(Continuation<Object> completion) {
        super(completion);
    }
}
