// Stands in for WorkManager's Data.toByteArrayInternal, as EntityUpdateAdapter names it.
package b2;

public final class g_2 {
    public static byte[] c(Object data) {
        return null;
    }
}
