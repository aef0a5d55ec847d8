package app.activity.tasks;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.pelridex.mersal.R;

import app.home.SuccessState;
import app.home.UiState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class MightLikeUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseActivity activity;
    public final UiState items;

    public MightLikeUpdateCoroutine(BaseActivity mightLikeItemsActivity, UiState itemsState, Continuation continuation) {
        super(2, continuation);
        this.activity = mightLikeItemsActivity;
        this.items = itemsState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MightLikeUpdateCoroutine(this.activity, this.items, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MightLikeUpdateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        View circularProgressIndicator = this.activity.findViewById(R.id.progressBar);
        circularProgressIndicator.setVisibility(8);
        View textView = this.activity.findViewById(R.id.no_data);
        textView.setVisibility(8);
        RecyclerView recyclerView = this.activity.findViewById(R.id.itemsRecyclerView);
        ((ListAdapter) recyclerView.getAdapter()).submitList(((SuccessState) this.items).messages);
        View fastScroller = this.activity.findViewById(R.id.fastscroller);
        // the fast scroller is only shown for long lists
        fastScroller.setVisibility((((SuccessState) this.items).messages.size() > 200 ? 1 : 0) == 0 ? 8 : 0);
        return Unit.INSTANCE;
    }
}
