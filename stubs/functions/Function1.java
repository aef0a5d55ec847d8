// Stands in for kotlin.jvm.functions.Function1, as the library residue names it.
package functions;

public interface Function1<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
