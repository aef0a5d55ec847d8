// Stands in for kotlinx.coroutines' LockFreeLinkedListNode, as the library residue names it.
package kotlinx.coroutines.internal;

public class i_2 extends LockFreeLinkedListNode {
}
