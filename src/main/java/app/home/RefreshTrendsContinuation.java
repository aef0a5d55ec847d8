/*
 * Suspension state for SearchViewModel.search. invokeSuspend saves the outcome in result, sets the
 * top bit of label and calls search again with null and itself, handing back whatever that call
 * returns.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshTrendsContinuation extends ContinuationImpl {
    public SearchViewModel L$0;
    public Object result;
    public int label;
    public final SearchViewModel this$0;

    public RefreshTrendsContinuation(SearchViewModel searchViewModel, Continuation completion) {
        super(completion);
        this.this$0 = searchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.search(null, this);
    }
}
