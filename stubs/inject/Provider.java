// Stands in for javax.inject.Provider, as the library residue names it.
package inject;

public interface Provider<T> extends javax.inject.Provider<T> {
}
