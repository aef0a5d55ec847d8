package app.channel;

import async.Callback;
import coroutine.ContinuationBlock;
import markers.SuspendState;

/**
 * Resume frame for AbstractChannel.receive that wraps its result.
 */
public final class ReceiveSuspendContinuation extends ContinuationBlock {
    public Object result;
    public int label;
    public final AbstractChannel channel;

    public ReceiveSuspendContinuation(AbstractChannel abstractChannel, Callback dVar) {
        super(dVar);
        this.channel = abstractChannel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, keeping the low bits, e.g. 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object receiveOrClosedResultVal = this.channel.receive(this);
        // The suspension marker passes through unwrapped; only real results become ReceiveResult.
        if (receiveOrClosedResultVal == SuspendState.COROUTINE_SUSPENDED) {
            return receiveOrClosedResultVal;
        }
        return new ReceiveResult(receiveOrClosedResultVal);
    }
}
