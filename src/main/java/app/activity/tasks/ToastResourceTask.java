/*
 * Shows a toast from a string resource ID on a BaseActivity and skips the toast when the ID is 0.
 * The ID and host are fixed at construction and copied by create and invoke into each fresh
 * instance. The body runs once without suspending before returning Unit.
 */
package app.activity.tasks;

import app.action.AppPrefsKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class ToastResourceTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int resId;
    public final BaseActivity host;

    public ToastResourceTask(int resId, BaseActivity baseActivity, Continuation continuation) {
        super(2, continuation);
        this.resId = resId;
        this.host = baseActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ToastResourceTask(resId, host, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // 0 is never a valid Android resource ID, so it serves here as the no-message value.
        if (resId != 0) {
            AppPrefsKt.showToast(host, resId);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        ToastResourceTask toastResourceTask = new ToastResourceTask(resId, host, continuation);
        Unit unit = Unit.INSTANCE;
        toastResourceTask.invokeSuspend(unit);
        return unit;
    }
}
