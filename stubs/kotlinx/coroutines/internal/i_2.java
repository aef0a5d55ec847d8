// Stands in for kotlinx.coroutines' LockFreeLinkedListNode (q = its remove), as the library residue names it.
package kotlinx.coroutines.internal;

public class i_2 extends LockFreeLinkedListNode {
    /** Unlinks this node; an override here is what remove() runs. */
    public boolean q() {
        return super.remove();
    }

    @Override
    public boolean remove() {
        return q();
    }
}
