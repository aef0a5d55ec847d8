package app.channel;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;
import kotlinx.coroutines.internal.Symbol;

/**
 * Prepare step whose condition is chosen by index.
 */
public final class ChannelPrepareOp extends LockFreeLinkedListNode.CondAddOp {
    public final int index;
    public final SendChannelBase channel;

    public ChannelPrepareOp(LockFreeLinkedListNode newNode, SendChannelBase sendChannel, int index) {
        super(newNode);
        this.index = index;
        this.channel = sendChannel;
    }

    /** Index 0: the receive side's condition. */
    public ChannelPrepareOp(LockFreeLinkedListNode newNode, SendChannelBase sendChannel) {
        this(newNode, sendChannel, 0);
    }

    /**
     * Both branches delegate to check; affected is never read.
     */
    @Override
    public final Symbol prepare(LockFreeLinkedListNode affected) {
        switch (this.index) {
            case 0: {
                return (Symbol) check();
            }
            default: {
                return (Symbol) check();
            }
        }
    }

    /**
     * Returns null when the operation may proceed, else the failure token.
     */
    public final Object check() {
        // Result is null to proceed, or CONDITION_FALSE to abort.
        Object failResult = kotlinx.coroutines.internal.LockFreeLinkedListKt.getCONDITION_FALSE();
        switch (this.index) {
            case 0:
                // Index 0 requires channel to be an AbstractChannel; it proceeds only when the
                // buffer is empty.
                SendChannelBase receiveChannel = this.channel;
                if (((AbstractChannel) receiveChannel).isBufferEmpty()) {
                    return null;
                }
                return failResult;
            default:
                // Any other index proceeds only when the buffer is full.
                SendChannelBase sendChannel = this.channel;
                if (sendChannel.isBufferFull()) {
                    return null;
                }
                return failResult;
        }
    }
}
