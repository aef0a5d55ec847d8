/*
 * Records a SETUP analytics event whose bundle holds STATE set to SUCCEEDED, through
 * AppPrefsKt.logEvent, as a coroutine body that finishes in one step and returns Unit.
 */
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

public final class SetupSucceededTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public SetupSucceededTask(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetupSucceededTask(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The bundle is built fresh on each run, so every invocation logs its own event with the
        // same single key.
        AppPrefsKt.logEvent(BundleKt.bundleOf(new Pair("STATE", "SUCCEEDED")), "SETUP");
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // The scope is ignored, and the work happens before invoke returns.
        SetupSucceededTask setupSucceededTask = new SetupSucceededTask(continuation);
        Unit unit = Unit.INSTANCE;
        setupSucceededTask.invokeSuspend(unit);
        return unit;
    }
}
