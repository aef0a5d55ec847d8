// Stands in for R8's null check of an unboxed enum value (Intrinsics.checkNotNullParameter), as library residue names it.
package l7;

public final class v {
    public static void o(int value, String name) {
    }
}
