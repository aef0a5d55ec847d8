/*
 * Suspension state for AbstractChannel.receive. When resumed, invokeSuspend stores the outcome in
 * result, sets the top bit of label and calls receive again with this same object. A finished
 * answer is wrapped in ReceiveResult, while COROUTINE_SUSPENDED is passed through unwrapped.
 */
package app.channel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReceiveSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AbstractChannel channel;

    public ReceiveSuspendContinuation(AbstractChannel abstractChannel, Continuation completion) {
        super(completion);
        this.channel = abstractChannel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object received = this.channel.receive(this);
        if (received == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return received;
        }
        return new ReceiveResult(received);
    }
}
