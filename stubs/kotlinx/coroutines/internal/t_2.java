// Stands in for kotlinx.coroutines' internal Symbol (a marker compared by identity), as the library residue names it.
package kotlinx.coroutines.internal;

public final class t_2 {
    public final String symbol;

    public t_2(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
