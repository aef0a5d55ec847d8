/*
 * Coroutine body that applies a successful load result to the might-like screen. It hides the
 * progress bar and the empty placeholder, submits the result's messages to the activity's adapter,
 * and then shows the fast scroller only above 200 messages. The stored state is cast to
 * SuccessState each time it is read, so running this with any other UiState throws
 * ClassCastException. The create method copies the activity and state into a fresh instance, and
 * invoke creates one and runs it at once.
 */
package app.activity.tasks;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelridex.mersal.activity.MightLikeItemsActivity;
import com.pelridex.mersal.views.FastScroller;

import app.home.SuccessState;
import app.home.UiState;
import databinding.ActivityMightLikeItemsBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class MightLikeUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MightLikeItemsActivity activity;
    public final UiState state;

    public MightLikeUpdateCoroutine(MightLikeItemsActivity mightLikeItemsActivity, UiState state, Continuation continuation) {
        super(2, continuation);
        this.activity = mightLikeItemsActivity;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MightLikeUpdateCoroutine(this.activity, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is passed to create uncast and is otherwise unused.
        return ((MightLikeUpdateCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in on resume before the views change.
        ResultKt.throwOnFailure(result);
        ActivityMightLikeItemsBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CircularProgressIndicator progressBar = binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        progressBar.setVisibility(View.GONE);
        ActivityMightLikeItemsBinding binding2 = this.activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView noData = binding2.noData;
        Intrinsics.checkNotNullExpressionValue(noData, "binding.noData");
        // The placeholder is hidden whatever the message count, including zero.
        noData.setVisibility(View.GONE);
        // The list is submitted before the scroller check, and both read the same messages list.
        this.activity.getAdapter().submitList(((SuccessState) this.state).messages);
        ActivityMightLikeItemsBinding binding3 = this.activity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FastScroller fastScroller = binding3.fastscroller;
        Intrinsics.checkNotNullExpressionValue(fastScroller, "binding.fastscroller");
        // the fast scroller is only shown for long lists
        fastScroller.setVisibility(((SuccessState) this.state).messages.size() > 200 ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
