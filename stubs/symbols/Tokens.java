// Stands in for kotlinx.coroutines' CONDITION_FALSE marker, as the library residue names it.
package symbols;

import kotlinx.coroutines.internal.t_2;

public final class Tokens {
    public static final t_2 FAIL = new t_2("CONDITION_FALSE");
}
