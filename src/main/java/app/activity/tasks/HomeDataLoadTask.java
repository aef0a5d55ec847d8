/*
 * Starts HomeDataLoadJob for a HomeActivity on Dispatchers.Default inside the activity's lifecycle
 * scope. The task itself never suspends: it launches the job and returns Unit at once, so it
 * neither waits for nor sees the job's result. The lifecycle scope cancels the job when the
 * activity is destroyed.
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

public final class HomeDataLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public HomeDataLoadTask(HomeActivity host, Continuation continuation) {
        super(2, continuation);
        this.activity = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HomeDataLoadTask(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        HomeActivity homeActivity = activity;
        // Dispatchers.Default moves the job off the main thread, so any view work in the job needs
        // a switch back to the main thread.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(homeActivity), Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new HomeDataLoadJob(homeActivity, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        HomeDataLoadTask homeDataLoadTask = new HomeDataLoadTask(activity, continuation);
        Unit unit = Unit.INSTANCE;
        homeDataLoadTask.invokeSuspend(unit);
        return unit;
    }
}
