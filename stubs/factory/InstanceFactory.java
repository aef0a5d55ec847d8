// Stands in for Gson's com.google.gson.internal.ObjectConstructor, as the library residue names it.
package factory;

import com.google.gson.internal.ObjectConstructor;

public interface InstanceFactory extends ObjectConstructor {
}
