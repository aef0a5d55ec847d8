package app.home;

import async.Callback;
import coroutine.ContinuationBlock;

/**
 * Resume frame for ItemsViewModel.loadRandomItems.
 */
public final class LoadTrendsContinuation extends ContinuationBlock {
    public ItemsViewModel L$0;
    public Object result;
    public int label;
    public final ItemsViewModel this$0;

    public LoadTrendsContinuation(ItemsViewModel itemsViewModel, Callback dVar) {
        super(dVar);
        this.this$0 = itemsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label; the low bits stay intact, e.g. 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with 0 and this frame as the continuation argument.
        return this.this$0.loadRandomItems(0, this);
    }
}
