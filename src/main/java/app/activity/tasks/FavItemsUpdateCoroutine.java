/*
 * Coroutine body that updates the favourites screen once a list of items is ready. It shows the
 * empty placeholder only when the list is empty, shows the fast scroller only above 200 items, and
 * always hides the progress bar. The create method copies the activity and list into a fresh
 * instance for each continuation, and invoke creates one and runs it at once. The list decides
 * visibility only and is not given to an adapter here.
 */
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

    public FavItemsUpdateCoroutine(FavItemsActivity favItemsActivity, List items, Continuation continuation) {
        super(2, continuation);
        this.activity = favItemsActivity;
        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FavItemsUpdateCoroutine(this.activity, this.items, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast but not otherwise used, and the new instance's body runs immediately
        // with Unit as its input.
        return ((FavItemsUpdateCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in on resume before any view is touched.
        ResultKt.throwOnFailure(result);
        ActivityFavItemsBinding binding = this.activity.binding;
        // Each read of the binding repeats this null check and throws if the layout is not set
        // yet.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View noData = binding.noData;
        Intrinsics.checkNotNullExpressionValue(noData, "binding.noData");
        noData.setVisibility(this.items.isEmpty() ? View.VISIBLE : View.GONE);
        ActivityFavItemsBinding binding2 = this.activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View fastScroller = binding2.fastscroller;
        Intrinsics.checkNotNullExpressionValue(fastScroller, "binding.fastscroller");
        // the fast scroller is only shown for long lists
        fastScroller.setVisibility(this.items.size() > 200 ? View.VISIBLE : View.GONE);
        ActivityFavItemsBinding binding3 = this.activity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View progressBar = binding3.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        // Hidden last, after the placeholder and scroller visibility are set.
        progressBar.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
