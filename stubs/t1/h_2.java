// Stands in for SupportSQLiteStatement's bind methods, as EntityUpdateAdapter names them.
package t1;

public interface h_2 {
    void w(int index);

    void m(int index, String value);

    void J(int index, long value);

    void Q(int index, byte[] value);
}
