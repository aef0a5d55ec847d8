// Stands in for kotlinx.coroutines' DebugStringsKt.getHexAddress, as the library residue names it.
package tasks;

import kotlinx.coroutines.DebugStringsKt;

public final class Debug {
    public static String hexAddress(Object object) {
        return DebugStringsKt.getHexAddress(object);
    }
}
