/*
 * Calls showFilterHelp on a MightLikeItemsActivity as a one-step coroutine body and returns Unit.
 * Any Exception it throws is dropped silently, so a failure there never reaches the caller or the
 * coroutine's completion. Errors, which are not Exceptions, still propagate.
 */
package app.activity.tasks;

import kotlin.Unit;

import com.pelridex.mersal.activity.MightLikeItemsActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class MightLikeRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MightLikeItemsActivity activity;

    public MightLikeRefreshTask(MightLikeItemsActivity host, Continuation continuation) {
        super(2, continuation);
        this.activity = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MightLikeRefreshTask(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // This runs synchronously inside invoke, so the thread that calls invoke is the one
            // that runs showFilterHelp.
            activity.showFilterHelp();
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        MightLikeRefreshTask mightLikeRefreshTask = new MightLikeRefreshTask(activity, continuation);
        Unit unit = Unit.INSTANCE;
        mightLikeRefreshTask.invokeSuspend(unit);
        return unit;
    }
}
