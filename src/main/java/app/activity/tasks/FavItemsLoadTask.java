/*
 * Starts the favourites observer for a FavItemsActivity by launching a FavItemsObserverTask in the
 * activity's lifecycle scope. The launch is fire-and-forget: invokeSuspend returns Unit right
 * after launching and does not wait for the child. The lifecycle scope cancels the child's job
 * when the activity is destroyed.
 */
package app.activity.tasks;

import kotlin.Unit;

import com.pelridex.mersal.activity.FavItemsActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;

public final class FavItemsLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FavItemsActivity activity;

    public FavItemsLoadTask(FavItemsActivity host, Continuation continuation) {
        super(2, continuation);
        this.activity = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FavItemsLoadTask(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        FavItemsActivity favItemsActivity = activity;
        // Launched with no extra context; the observer task itself does the registration.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(favItemsActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new FavItemsObserverTask(favItemsActivity, null));
        // Unit is returned without waiting for the launched child, which may or may not have run
        // by then, depending on the scope's dispatcher.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // The scope argument is not used; the child always goes to the activity's lifecycle scope.
        FavItemsLoadTask favItemsLoadTask = new FavItemsLoadTask(activity, continuation);
        Unit unit = Unit.INSTANCE;
        favItemsLoadTask.invokeSuspend(unit);
        return unit;
    }
}
