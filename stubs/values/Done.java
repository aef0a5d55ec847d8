// Stands in for kotlin.Unit, as the library residue names it.
package values;

import kotlin.Unit;

public final class Done {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
