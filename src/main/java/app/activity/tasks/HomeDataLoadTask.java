package app.activity.tasks;

import basics.Unit;

import com.pelridex.mersal.activity.HomeActivity;

import continuation.Continuation;

import coroutines.CoroutineScope;
import coroutines.DispatcherPool;

import functions.SuspendFunction2;

import suspending.ContinuationImpl;

import util.CoroutineSupport;

/**
 * One-shot suspend block that starts HomeDataLoadJob on the background dispatcher in a scope
 * derived from the activity.
 */
public final class HomeDataLoadTask extends ContinuationImpl implements SuspendFunction2 {
    public final HomeActivity activity;

    public HomeDataLoadTask(HomeActivity host, Continuation continuation) {
        super(2, continuation);
        this.activity = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeDataLoadTask(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSupport.throwOnFailure(obj);
        HomeActivity homeActivity = activity;
        // The job gets a null continuation; this block returns as soon as it is launched, not when
        // loading ends.
        CoroutineSupport.launch(com.bumptech.glide.c_2.s(homeActivity), DispatcherPool.background,
                new HomeDataLoadJob(homeActivity, null), 2);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        HomeDataLoadTask homeDataLoadTask = new HomeDataLoadTask(activity, continuation);
        Unit unit = Unit.INSTANCE;
        homeDataLoadTask.invokeSuspend(unit);
        return unit;
    }
}
