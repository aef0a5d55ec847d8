package app.activity.tasks;

import app.action.AppPrefsKt;

import kotlin.Pair;
import kotlin.Unit;

import androidx.core.os.BundleKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

/**
 * Suspend block that logs a SETUP event with STATE set to SUCCEEDED.
 */
public final class SetupSucceededTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public SetupSucceededTask(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetupSucceededTask(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppPrefsKt.logEvent(BundleKt.bundleOf(new Pair("STATE", "SUCCEEDED")), "SETUP");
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
