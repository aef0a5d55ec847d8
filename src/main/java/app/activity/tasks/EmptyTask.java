package app.activity.tasks;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

/**
 * Suspend block that does nothing beyond checking the resumed value for failure.
 */
public final class EmptyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public EmptyTask(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmptyTask(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value still throws here; otherwise the block just returns Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        EmptyTask emptyTask = new EmptyTask(continuation);
        Unit unit = Unit.INSTANCE;
        emptyTask.invokeSuspend(unit);
        return unit;
    }
}
