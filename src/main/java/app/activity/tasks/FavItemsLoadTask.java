package app.activity.tasks;

import basics.Unit;

import com.pelridex.mersal.activity.FavItemsActivity;

import continuation.Continuation;

import coroutines.CoroutineScope;

import functions.SuspendFunction2;

import suspending.ContinuationImpl;

import util.CoroutineSupport;

/**
 * Suspend block that launches FavItemsObserverTask in the activity-derived scope with no
 * dispatcher given.
 */
public final class FavItemsLoadTask extends ContinuationImpl implements SuspendFunction2 {
    public final FavItemsActivity activity;

    public FavItemsLoadTask(FavItemsActivity host, Continuation continuation) {
        super(2, continuation);
        this.activity = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FavItemsLoadTask(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSupport.throwOnFailure(obj);
        FavItemsActivity favItemsActivity = activity;
        // The null dispatcher and flag 3 are passed through to launch; the observer task itself
        // does the registration.
        CoroutineSupport.launch(com.bumptech.glide.c_2.s(favItemsActivity), null,
                new FavItemsObserverTask(favItemsActivity, null), 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        FavItemsLoadTask favItemsLoadTask = new FavItemsLoadTask(activity, continuation);
        Unit unit = Unit.INSTANCE;
        favItemsLoadTask.invokeSuspend(unit);
        return unit;
    }
}
