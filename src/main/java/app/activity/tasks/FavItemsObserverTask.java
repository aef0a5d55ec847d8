package app.activity.tasks;

import app.home.ItemsViewModel;

import basics.Unit;

import callbacks.ActivityCallback;

import com.pelridex.mersal.activity.FavItemsActivity;

import continuation.Continuation;

import coroutines.CoroutineScope;

import functions.SuspendFunction2;

import suspending.ContinuationImpl;

import util.CoroutineSupport;

/**
 * Suspend block that attaches the items observer to the favourites view model, tied to the
 * activity lifecycle.
 */
public final class FavItemsObserverTask extends ContinuationImpl implements SuspendFunction2 {
    public final FavItemsActivity activity;

    public FavItemsObserverTask(FavItemsActivity host, Continuation continuation) {
        super(2, continuation);
        this.activity = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FavItemsObserverTask(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSupport.throwOnFailure(obj);
        FavItemsActivity favItemsActivity = activity;
        // Observe only while the live data has no observers yet.
        if (((ItemsViewModel) favItemsActivity.viewModelLazy.getValue()).itemsLiveData.b.d <= 0) {
            ItemsViewModel viewModel = (ItemsViewModel) favItemsActivity.viewModelLazy.getValue();
            // The callback kind 3 and adapter kind 0 are passed as given; the adapter forwards
            // each change to the callback.
            ActivityCallback callback = new ActivityCallback(favItemsActivity, 3);
            LiveDataObserverAdapter observer = new LiveDataObserverAdapter(callback, 0);
            // Observing with the activity as owner stops updates when the activity lifecycle ends.
            viewModel.itemsLiveData.d(favItemsActivity, observer);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        FavItemsObserverTask favItemsObserverTask = new FavItemsObserverTask(activity, continuation);
        Unit unit = Unit.INSTANCE;
        favItemsObserverTask.invokeSuspend(unit);
        return unit;
    }
}
