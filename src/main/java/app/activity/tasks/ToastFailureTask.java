/*
 * Shows the toast_failed string as a toast on a BaseActivity when the given outcome is false, and
 * does nothing when it is true. create and invoke copy the same flag and host into each fresh
 * instance, and the body returns Unit without suspending.
 */
package app.activity.tasks;

import app.action.AppPrefsKt;
import kotlin.Unit;

import com.pelridex.mersal.R;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class ToastFailureTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * True suppresses the toast; only false reaches showToast.
     */
    public final boolean success;
    public final BaseActivity host;

    public ToastFailureTask(boolean success, BaseActivity baseActivity, Continuation continuation) {
        super(2, continuation);
        this.success = success;
        this.host = baseActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ToastFailureTask(success, host, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (!success) {
            // A run with success false shows toast_failed once; with success true the task ends
            // with no visible effect.
            AppPrefsKt.showToast(host, R.string.toast_failed);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        ToastFailureTask toastFailureTask = new ToastFailureTask(success, host, continuation);
        Unit unit = Unit.INSTANCE;
        toastFailureTask.invokeSuspend(unit);
        return unit;
    }
}
