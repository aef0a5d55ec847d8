// Stands in for Gson's com.google.gson.internal.reflect.ReflectionHelper, as the library residue names it.
package reflection;

import com.google.gson.internal.reflect.ReflectionHelper;

import crash.ReflectionAccessor;

import java.lang.reflect.Constructor;

public final class ReflectionUtils {
    public static final ReflectionAccessor accessor = new ReflectionAccessor();

    public static String describeConstructor(Constructor<?> constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }
}
