package app.home;

import async.Callback;
import coroutine.ContinuationBlock;

/**
 * Resume frame for ItemsViewModel.loadFilteredItems.
 */
public final class LoadPagesContinuation extends ContinuationBlock {
    public ItemsViewModel L$0;
    public Object result;
    public int label;
    public final ItemsViewModel this$0;

    public LoadPagesContinuation(ItemsViewModel itemsViewModel, Callback labelVal) {
        super(labelVal);
        this.this$0 = itemsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object resultVal) {
        this.result = resultVal;
        // Sets the top bit of label; the low bits stay intact, e.g. 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null, null, 0 and this frame as the last argument.
        return this.this$0.loadFilteredItems(null, null, 0, this);
    }
}
