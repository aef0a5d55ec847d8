// Stand-in for Dagger's Preconditions.checkNotNullFromProvides.
package coroutines;

public final class Guards {
    public static Object requireProvided(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
