package app.activity.tasks;

import basics.Unit;

import com.pelridex.mersal.activity.MightLikeItemsActivity;

import continuation.Continuation;

import coroutines.CoroutineScope;

import functions.SuspendFunction2;

import suspending.ContinuationImpl;

import util.CoroutineSupport;

/**
 * Suspend block that shows the filter help on the activity and ignores any exception it throws.
 */
public final class MightLikeRefreshTask extends ContinuationImpl implements SuspendFunction2 {
    public final MightLikeItemsActivity activity;

    public MightLikeRefreshTask(MightLikeItemsActivity host, Continuation continuation) {
        super(2, continuation);
        this.activity = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MightLikeRefreshTask(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSupport.throwOnFailure(obj);
        // An exception from showFilterHelp is swallowed so this block always completes with Unit.
        try {
            activity.showFilterHelp();
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        MightLikeRefreshTask mightLikeRefreshTask = new MightLikeRefreshTask(activity, continuation);
        Unit unit = Unit.INSTANCE;
        mightLikeRefreshTask.invokeSuspend(unit);
        return unit;
    }
}
