/*
 * Registers an observer on the items live data of a FavItemsActivity's ItemsViewModel, unless that
 * live data already has one. The observer is a LiveDataObserverAdapter of kind 0 around an
 * ActivityCallback built from the activity. The activity is passed as the lifecycle owner, so
 * LiveData delivers updates only while the activity is started and drops the observer when it is
 * destroyed.
 */
package app.activity.tasks;

import app.home.ItemsViewModel;

import kotlin.Unit;

import callbacks.ActivityCallback;

import com.pelridex.mersal.activity.FavItemsActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;


public final class FavItemsObserverTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FavItemsActivity activity;

    public FavItemsObserverTask(FavItemsActivity host, Continuation continuation) {
        super(2, continuation);
        this.activity = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FavItemsObserverTask(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        FavItemsActivity favItemsActivity = activity;
        // Observe only while the live data has no observers yet.
        if (((ItemsViewModel) favItemsActivity.viewModelLazy.getValue()).itemsLiveData.hasObservers() == false) {
            ItemsViewModel viewModel = (ItemsViewModel) favItemsActivity.viewModelLazy.getValue();
            ActivityCallback callback = new ActivityCallback(favItemsActivity, 3);
            LiveDataObserverAdapter observer = new LiveDataObserverAdapter(callback, 0);
            // LiveData.observe must be called on the main thread, so this task has to run there.
            viewModel.itemsLiveData.observe(favItemsActivity, observer);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        FavItemsObserverTask favItemsObserverTask = new FavItemsObserverTask(activity, continuation);
        Unit unit = Unit.INSTANCE;
        favItemsObserverTask.invokeSuspend(unit);
        return unit;
    }
}
