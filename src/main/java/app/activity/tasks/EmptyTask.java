/*
 * An empty coroutine body shaped like the other tasks in this package: it rethrows a failed resume
 * value and otherwise returns Unit without doing any work or suspending.
 */
package app.activity.tasks;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class EmptyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public EmptyTask(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EmptyTask(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // invoke discards the scope and completes synchronously, so callers get Unit back as soon
        // as it returns.
        EmptyTask emptyTask = new EmptyTask(continuation);
        Unit unit = Unit.INSTANCE;
        emptyTask.invokeSuspend(unit);
        return unit;
    }
}
