package app.activity.tasks;

import android.view.View;

import com.pelridex.mersal.activity.FavItemsActivity;

import java.util.List;

import databinding.ActivityFavItemsBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class FavItemsUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FavItemsActivity activity;
    public final List items;

    public FavItemsUpdateCoroutine(FavItemsActivity favItemsActivity, List list, Continuation continuation) {
        super(2, continuation);
        this.activity = favItemsActivity;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FavItemsUpdateCoroutine(this.activity, this.items, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FavItemsUpdateCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ActivityFavItemsBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View textView = binding.noData;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.noData");
        textView.setVisibility((this.items.isEmpty() ? 1 : 0) != 0 ? 0 : 8);
        ActivityFavItemsBinding binding2 = this.activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View fastScroller = binding2.fastscroller;
        Intrinsics.checkNotNullExpressionValue(fastScroller, "binding.fastscroller");
        // the fast scroller is only shown for long lists
        fastScroller.setVisibility((this.items.size() > 200 ? 1 : 0) == 0 ? 8 : 0);
        ActivityFavItemsBinding binding3 = this.activity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View circularProgressIndicator = binding3.progressBar;
        Intrinsics.checkNotNullExpressionValue(circularProgressIndicator, "binding.progressBar");
        circularProgressIndicator.setVisibility(8);
        return Unit.INSTANCE;
    }
}
