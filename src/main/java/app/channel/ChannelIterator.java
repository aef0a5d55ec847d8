/*
 * Walks the elements of an AbstractChannel through hasNext, which returns a Boolean at once or
 * suspends. The value field is shared with ReceiveHasNext. hasNext first checks value, then polls
 * the buffer, and only when both are empty does it queue a ReceiveHasNext node, which later writes
 * the element or Closed marker back into value. A Closed with a cause is rethrown as its receive
 * error, and a Closed without one reads as false.
 */
package app.channel;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.Symbol;
import resume.Intercepts;
import tasks.CancellableTask;

/**
 * Iterator over the elements received from a channel.
 */
public final class ChannelIterator {
    /**
     * value is ChannelTokens.POLL_FAILED while nothing is held, so the next hasNext polls the channel.
     */
    public final AbstractChannel channel;
    /**
     * Holds the element or Closed marker from the last fetch; only POLL_FAILED makes hasNext poll
     * again.
     */
    public Object value;

    public ChannelIterator(AbstractChannel channel) {
        this.channel = channel;
        this.value = ChannelTokens.POLL_FAILED;
    }

    public final Object hasNext(Continuation continuation) {
        Object held = this.value;
        Symbol emptyMarker = ChannelTokens.POLL_FAILED;
        boolean hasReceived = false;
        // A held Closed without a cause leaves hasReceived false, so hasNext keeps answering false
        // after a normal close.
        if (held != emptyMarker) {
            if (held instanceof Closed) {
                if (((Closed) held).cause != null) {
                    Throwable error = ((Closed) held).receiveError();
                    throw sneakyThrow(error);
                }
            } else {
                hasReceived = true;
            }
            return hasReceived;
        }
        AbstractChannel abstractChannel = this.channel;
        Object polled = abstractChannel.pollBuffered();
        this.value = polled;
        if (polled != emptyMarker) {
            if (polled instanceof Closed) {
                if (((Closed) polled).cause != null) {
                    Throwable error = ((Closed) polled).receiveError();
                    throw sneakyThrow(error);
                }
            } else {
                hasReceived = true;
            }
            return hasReceived;
        }
        // nothing buffered: suspend until an element or a close arrives
        CancellableTask cont = Intercepts.cancellableOf(IntrinsicsKt.intercepted(continuation));
        ReceiveHasNext receiveHasNext = new ReceiveHasNext(this, cont);
        while (true) {
            // When the node cannot be queued the buffer is polled again; a POLL_FAILED result
            // makes the loop retry, so it ends only once the node is queued or an element or close
            // is seen.
            if (abstractChannel.enqueueReceive(receiveHasNext)) {
                cont.invokeOnCancel(new RemoveReceiveOnCancel(abstractChannel, receiveHasNext));
                break;
            }
            polled = abstractChannel.pollBuffered();
            this.value = polled;
            boolean isClosed = polled instanceof Closed;
            Function1 onCancellation = null;
            if (isClosed) {
                Closed closed = (Closed) polled;
                if (closed.cause == null) {
                    cont.resumeWith(Boolean.FALSE);
                } else {
                    cont.resumeWith(ResultKt.createFailure(closed.receiveError()));
                }
                break;
            } else if (polled != emptyMarker) {
                Boolean bool = Boolean.TRUE;
                if (abstractChannel.onUndelivered != null) {
                    // Binds the channel's undelivered-element callback to this element, so the
                    // callback receives it if the continuation is cancelled before taking the
                    // value.
                    onCancellation = OnUndeliveredElementKt.bindCancellationFun(abstractChannel.onUndelivered, polled, cont.context);
                }
                cont.resumeWithMode(bool, cont.resumeMode, onCancellation);
                break;
            }
        }
        return cont.getResult();
    }

    /**
     * Throws any Throwable without declaring it by casting through the erased type T; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
