/*
 * Switches an ItemsOfCatActivity's item screen into its loading state: the progress bar becomes
 * visible and the no-data view is removed from layout. Both changes go through the activity's
 * binding in one step without suspending. The task must run on the main thread because it edits
 * views.
 */
package app.activity.tasks;

import android.view.View;

import kotlin.Unit;

import com.pelridex.mersal.activity.ItemsOfCatActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import databinding.ActivityItemsOfCatBinding;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class ProgressVisibilityTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemsOfCatActivity activity;

    public ProgressVisibilityTask(ItemsOfCatActivity host, Continuation continuation) {
        super(2, continuation);
        this.activity = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProgressVisibilityTask(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The binding is read again for each view rather than cached; every read goes to the same
        // field of the activity.
        ItemsOfCatActivity itemsActivity = activity;
        ActivityItemsOfCatBinding binding = itemsActivity.binding;
        View progressBar = binding.progressBar;
        // GONE rather than INVISIBLE, so the no-data view takes no space while loading.
        progressBar.setVisibility(View.VISIBLE);
        ActivityItemsOfCatBinding binding2 = itemsActivity.binding;
        View noData = binding2.noData;
        // Running this task repeatedly does no harm: both visibility values are fixed, so a second
        // run leaves the views as they are.
        noData.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        ProgressVisibilityTask progressVisibilityTask = new ProgressVisibilityTask(activity, continuation);
        Unit unit = Unit.INSTANCE;
        progressVisibilityTask.invokeSuspend(unit);
        return unit;
    }
}
