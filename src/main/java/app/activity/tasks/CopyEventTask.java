package app.activity.tasks;

import app.action.AppPrefsKt;

import basics.Unit;

import bundles.ViewFinder;

import continuation.Continuation;

import coroutines.CoroutineScope;

import functions.SuspendFunction2;

import suspending.ContinuationImpl;

import util.CoroutineSupport;

/**
 * Suspend block that logs a COPY analytics event with no parameters.
 */
public final class CopyEventTask extends ContinuationImpl implements SuspendFunction2 {
    public CopyEventTask(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CopyEventTask(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSupport.throwOnFailure(obj);
        // The bundle is empty, so the event carries only its name.
        AppPrefsKt.logEvent(ViewFinder.emptyBundle(), "COPY");
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        CopyEventTask copyEventTask = new CopyEventTask(continuation);
        Unit unit = Unit.INSTANCE;
        copyEventTask.invokeSuspend(unit);
        return unit;
    }
}
