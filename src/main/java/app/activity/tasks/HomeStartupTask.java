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
 * One-shot suspend block that starts HomeStartupJob on the background dispatcher in a scope
 * derived from the activity.
 */
public final class HomeStartupTask extends ContinuationImpl implements SuspendFunction2 {
    public final HomeActivity activity;

    public HomeStartupTask(HomeActivity host, Continuation continuation) {
        super(2, continuation);
        this.activity = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeStartupTask(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any work is launched.
        CoroutineSupport.throwOnFailure(obj);
        HomeActivity homeActivity = activity;
        // The launched job gets a null continuation; the final argument 2 is passed through to
        // launch as given.
        CoroutineSupport.launch(com.bumptech.glide.c_2.s(homeActivity), DispatcherPool.background,
                new HomeStartupJob(homeActivity, null), 2);
        return Unit.INSTANCE;
    }

    /**
     * Builds a fresh task bound to the given continuation and runs it at once; the scope argument
     * is unused.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        HomeStartupTask homeStartupTask = new HomeStartupTask(activity, continuation);
        Unit unit = Unit.INSTANCE;
        homeStartupTask.invokeSuspend(unit);
        return unit;
    }
}
