package app.activity.tasks;

import app.action.AppPrefsKt;

import basics.Pair;
import basics.Unit;

import bundles.ViewFinder;

import continuation.Continuation;

import coroutines.CoroutineScope;

import functions.SuspendFunction2;

import suspending.ContinuationImpl;

import util.CoroutineSupport;

/**
 * Suspend block that logs a SETUP event with STATE set to SUCCEEDED.
 */
public final class SetupSucceededTask extends ContinuationImpl implements SuspendFunction2 {
    public SetupSucceededTask(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetupSucceededTask(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSupport.throwOnFailure(obj);
        AppPrefsKt.logEvent(ViewFinder.bundleOf(new Pair("STATE", "SUCCEEDED")), "SETUP");
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        SetupSucceededTask setupSucceededTask = new SetupSucceededTask(continuation);
        Unit unit = Unit.INSTANCE;
        setupSucceededTask.invokeSuspend(unit);
        return unit;
    }
}
