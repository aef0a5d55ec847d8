// Stands in for WorkManager's WorkTypeConverters (stateToInt, networkTypeToInt, setOfTriggersToByteArray), as EntityUpdateAdapter names them.
package u6;

public final class b_2 {
    public static int S(Object state) {
        return 0;
    }

    public static int D(Object networkType) {
        return 0;
    }

    public static byte[] Q(Object triggers) {
        return null;
    }
}
