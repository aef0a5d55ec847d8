/*
 * Suspension state for ItemsViewModel.loadRandomItems. When resumed it records the outcome in
 * result, sets the top bit of label and re-enters loadRandomItems with 0 and itself, returning
 * that call's result.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadTrendsContinuation extends ContinuationImpl {
    public ItemsViewModel L$0;
    public Object result;
    public int label;
    public final ItemsViewModel this$0;

    public LoadTrendsContinuation(ItemsViewModel itemsViewModel, Continuation completion) {
        super(completion);
        this.this$0 = itemsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadRandomItems(0, this);
    }
}
