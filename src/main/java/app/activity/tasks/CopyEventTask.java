/*
 * Logs an analytics event named COPY with an empty bundle through AppPrefsKt.logEvent, as a
 * coroutine body that finishes in one step and returns Unit.
 */
package app.activity.tasks;

import app.action.AppPrefsKt;

import kotlin.Unit;

import androidx.core.os.BundleKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class CopyEventTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public CopyEventTask(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CopyEventTask(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value is a failed Result; the Unit passed by invoke always
        // passes this check.
        ResultKt.throwOnFailure(result);
        AppPrefsKt.logEvent(BundleKt.bundleOf(), "COPY");
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // The scope is not used; a fresh instance on the given continuation runs the body at once.
        CopyEventTask copyEventTask = new CopyEventTask(continuation);
        Unit unit = Unit.INSTANCE;
        copyEventTask.invokeSuspend(unit);
        return unit;
    }
}
