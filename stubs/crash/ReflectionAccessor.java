// Stands in for Gson's record-aware reflection helper (ReflectionHelper.RecordHelper), as the library residue names it.
package crash;

public class ReflectionAccessor {
}
