/*
 * Suspension state for SearchViewModel.refreshStatus. On resumption it keeps the outcome in
 * result, sets the top bit of label and calls refreshStatus again with itself, returning whatever
 * that call returns.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public SearchViewModel L$0;
    public Object result;
    public int label;
    public final SearchViewModel this$0;

    public FetchContinuation(SearchViewModel searchViewModel, Continuation completion) {
        super(completion);
        this.this$0 = searchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshStatus(this);
    }
}
