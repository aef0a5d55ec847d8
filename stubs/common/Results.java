// Stands in for kotlin.ResultKt.createFailure, as the library residue names it.
package common;

import kotlin.ResultKt;

public final class Results {
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
