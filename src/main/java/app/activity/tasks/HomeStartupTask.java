/*
 * Launches HomeStartupJob for a HomeActivity in the activity's lifecycle scope on
 * Dispatchers.Default, then returns Unit without waiting. invoke and create both make a fresh
 * instance bound to the same activity, and the body runs in one step. Its only lasting effect is
 * the launched job, which the lifecycle scope cancels when the activity is destroyed.
 */
package app.activity.tasks;

import kotlin.Unit;

import com.pelridex.mersal.activity.HomeActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;

public final class HomeStartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public HomeStartupTask(HomeActivity host, Continuation continuation) {
        super(2, continuation);
        this.activity = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HomeStartupTask(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        HomeActivity homeActivity = activity;
        // The launched job gets a null continuation and starts at once on the default dispatcher.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(homeActivity), Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new HomeStartupJob(homeActivity, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // The scope passed to invoke is not used; the job always goes to the activity's lifecycle
        // scope, not to the caller's.
        HomeStartupTask homeStartupTask = new HomeStartupTask(activity, continuation);
        Unit unit = Unit.INSTANCE;
        homeStartupTask.invokeSuspend(unit);
        return unit;
    }
}
