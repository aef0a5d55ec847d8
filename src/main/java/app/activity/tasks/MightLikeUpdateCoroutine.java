package app.activity.tasks;

import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelridex.mersal.R;
import com.pelridex.mersal.views.FastScroller;

import app.home.SuccessState;
import app.home.UiState;
import android.view.View;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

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
        return ((MightLikeUpdateCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        View binding = this.activity.findViewById(android.R.id.content);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) binding.findViewById(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(circularProgressIndicator, "binding.progressBar");
        circularProgressIndicator.setVisibility(8);
        View binding2 = this.activity.findViewById(android.R.id.content);
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = (TextView) binding2.findViewById(R.id.no_data);
        Intrinsics.checkNotNullExpressionValue(textView, "binding.noData");
        textView.setVisibility(8);
        ((ListAdapter) ((RecyclerView) this.activity.findViewById(R.id.itemsRecyclerView)).getAdapter()).submitList(((SuccessState) this.items).messages);
        View binding3 = this.activity.findViewById(android.R.id.content);
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FastScroller fastScroller = (FastScroller) binding3.findViewById(R.id.fastscroller);
        Intrinsics.checkNotNullExpressionValue(fastScroller, "binding.fastscroller");
        // the fast scroller is only shown for long lists
        fastScroller.setVisibility((((SuccessState) this.items).messages.size() > 200 ? 1 : 0) == 0 ? 8 : 0);
        return Unit.INSTANCE;
    }
}
