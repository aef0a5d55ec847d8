// Stands in for R8's merged exception class (kotlin.NoWhenBranchMatchedException), as EntityUpdateAdapter names it.
package androidx.fragment.app;

public class q_2 extends RuntimeException {
    public q_2(int kind) {
    }
}
