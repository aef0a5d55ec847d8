/*
 * Suspension state for ItemsViewModel.loadFilteredItems. invokeSuspend stores the outcome in
 * result, sets the top bit of label and calls the method again with null, null and 0 as its other
 * arguments, plus itself.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPagesContinuation extends ContinuationImpl {
    public ItemsViewModel L$0;
    public Object result;
    public int label;
    public final ItemsViewModel this$0;

    public LoadPagesContinuation(ItemsViewModel itemsViewModel, Continuation completion) {
        super(completion);
        this.this$0 = itemsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadFilteredItems(null, null, 0, this);
    }
}
