/*
 * Coroutine body that, when run, asks the home activity to enqueue its update work with a false
 * flag and completes with Unit. The create method copies the activity into a new instance for each
 * continuation, and invoke creates one and runs it at once.
 */
package app.activity.tasks;

import com.pelridex.mersal.activity.HomeActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HomeInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public HomeInitCoroutine(HomeActivity homeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HomeInitCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HomeInitCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in on resume is rethrown before any work is enqueued.
        ResultKt.throwOnFailure(result);
        this.activity.enqueueUpdateWork(false);
        return Unit.INSTANCE;
    }
}
