// Stands in for androidx.core.util.ObjectsCompat, as the library residue names it.
package compat;

import androidx.core.util.ObjectsCompat;

public final class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return ObjectsCompat.equals(a, b);
    }
}
