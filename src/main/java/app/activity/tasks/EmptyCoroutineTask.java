/*
 * A coroutine body that does nothing: invokeSuspend only rethrows a failed resume value and
 * returns Unit, and invoke builds a fresh instance on the given continuation and runs it at once.
 */
package app.activity.tasks;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class EmptyCoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public EmptyCoroutineTask(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EmptyCoroutineTask(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This check is the only place the task can throw, and the Unit passed by invoke never
        // fails it.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        EmptyCoroutineTask emptyCoroutineTask = new EmptyCoroutineTask(continuation);
        Unit unit = Unit.INSTANCE;
        emptyCoroutineTask.invokeSuspend(unit);
        return unit;
    }
}
