package app.activity.tasks;

import app.action.AppPrefsKt;

import kotlin.Unit;

import androidx.core.os.BundleKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

/**
 * Suspend block that logs a COPY analytics event with no parameters.
 */
public final class CopyEventTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public CopyEventTask(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CopyEventTask(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The bundle is empty, so the event carries only its name.
        AppPrefsKt.logEvent(BundleKt.bundleOf(), "COPY");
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
