package app.activity.tasks;

import basics.Unit;

import continuation.Continuation;

import coroutines.CoroutineScope;

import functions.SuspendFunction2;

import suspending.ContinuationImpl;

import util.CoroutineSupport;

/**
 * Suspend block that does nothing beyond checking the resumed value for failure.
 */
public final class EmptyTask extends ContinuationImpl implements SuspendFunction2 {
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
        CoroutineSupport.throwOnFailure(obj);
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
