// Stands in for kotlinx.coroutines' LockFreeLinkedListNode.CondAddOp (c = its prepare), as the library residue names it.
package kotlinx.coroutines.internal;

public abstract class g_2 extends LockFreeLinkedListNode.CondAddOp {
    public g_2(i_2 newNode) {
        super(newNode);
    }

    public abstract Symbol c(Object affected);

    @Override
    public Object prepare(LockFreeLinkedListNode affected) {
        return c(affected);
    }
}
