package app.channel;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import handlers.UndeliveredCallback;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CancellableContinuationImplKt;

/**
 * Receiver for ChannelIterator.hasNext; it resumes with Boolean answers, not elements.
 */
public final class ReceiveHasNext extends ReceiveNode {
    public final ChannelIterator iterator;
    public final CancellableContinuation channel;

    public ReceiveHasNext(ChannelIterator channel, CancellableContinuation cont) {
        this.iterator = channel;
        this.channel = cont;
    }

    @Override
    public final Symbol tryResume(Object value) {
        // Resumes with TRUE; the element itself reaches the iterator later in completeResume.
        Object token = ((CancellableContinuation) this.channel).tryResume(Boolean.TRUE, null, this.createHandler(value));
        if (token == null) {
            return null;
        }
        return CancellableContinuationImplKt.RESUME_TOKEN;
    }

    /**
     * Null when the channel has no onUndelivered, so no callback is attached.
     */
    @Override
    public final Function1 createHandler(Object value) {
        AbstractChannel abstractChannel = this.iterator.channel;
        Function1 handler = null;
        Function1 onUndeliveredElement = abstractChannel.onUndelivered;
        if (onUndeliveredElement != null) {
            CoroutineContext context = ((CancellableContinuation) this.channel).getContext();
            handler = new UndeliveredCallback(1, value, context, onUndeliveredElement);
        }
        return handler;
    }

    /**
     * Stores the token in iterator.value so the iterator sees the element without polling.
     */
    @Override
    public final void completeResume(Object token) {
        this.iterator.value = token;
        CancellableContinuation cont = this.channel;
        ((CancellableContinuation) cont).completeResume(CancellableContinuationImplKt.RESUME_TOKEN);
    }

    @Override
    public final void resumeClosed(Closed closed) {
        Object token;
        Throwable th = closed.cause;
        // A close without a cause answers false; otherwise it fails with receiveError.
        if (th == null) {
            Boolean valueOf = Boolean.FALSE;
            CancellableContinuation cont = this.channel;
            token = ((CancellableContinuation) cont).tryResume(valueOf, null, null);
        } else {
            Throwable cause = closed.receiveError();
            CancellableContinuation cont2 = this.channel;
            token = ((CancellableContinuation) cont2).tryResume(new CompletedExceptionally(cause, false), null, null);
        }
        // The iterator records closed only if the resume succeeded, so a cancelled waiter leaves
        // value untouched.
        if (token != null) {
            this.iterator.value = closed;
            CancellableContinuation cont3 = this.channel;
            ((CancellableContinuation) cont3).completeResume(CancellableContinuationImplKt.RESUME_TOKEN);
        }
    }

    @Override
    public final String toString() {
        return "ReceiveHasNext@" + kotlinx.coroutines.DebugStringsKt.getHexAddress(this);
    }
}
