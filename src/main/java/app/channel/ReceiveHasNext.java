/*
 * Waiting node queued by ChannelIterator.hasNext when the buffer is empty. It answers the
 * suspended hasNext with true or false rather than the element. It also writes the element or
 * Closed marker into the iterator's value, so the following hasNext finds it without polling.
 * Resumption is split between tryResume, which only offers true, and completeResume, which stores
 * the element and finishes.
 */
package app.channel;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.Symbol;
import tasks.CancellableTask;

public final class ReceiveHasNext extends ReceiveNode {
    public final ChannelIterator iterator;
    public final CancellableContinuation cont;

    public ReceiveHasNext(ChannelIterator iterator, CancellableTask cont) {
        this.iterator = iterator;
        this.cont = cont;
    }

    @Override
    public final Symbol tryResume(Object value) {
        // Offers TRUE; the element reaches the iterator only in completeResume. The handler lets
        // the channel's undelivered callback get the element on cancellation.
        Symbol token = ((CancellableTask) this.cont).tryResume(Boolean.TRUE, null, this.createHandler(value));
        if (token == null) {
            return null;
        }
        return kotlinx.coroutines.CancellableContinuationImplKt.RESUME_TOKEN;
    }

    @Override
    public final Function1 createHandler(Object value) {
        AbstractChannel abstractChannel = this.iterator.channel;
        Function1 handler = null;
        Function1 onUndeliveredElement = abstractChannel.onUndelivered;
        // Stays null when the channel has no undelivered-element callback, so no cancellation
        // handler is passed.
        if (onUndeliveredElement != null) {
            CoroutineContext context = ((CancellableTask) this.cont).context;
            handler = OnUndeliveredElementKt.bindCancellationFun(onUndeliveredElement, value, context);
        }
        return handler;
    }

    @Override
    public final void completeResume(Object token) {
        // Set before completing, so the value is already in place when the suspended caller
        // resumes.
        this.iterator.value = token;
        CancellableContinuation cont = this.cont;
        ((CancellableTask) cont).completeResume(((CancellableTask) cont).resumeMode);
    }

    @Override
    public final void resumeClosed(Closed closed) {
        Symbol token;
        Throwable th = closed.cause;
        // No cause means a normal close, answered with FALSE; with a cause the hasNext call fails
        // with receiveError.
        if (th == null) {
            Boolean valueOf = Boolean.FALSE;
            CancellableContinuation cont = this.cont;
            token = ((CancellableTask) cont).tryResume(valueOf, null, null);
        } else {
            Throwable cause = closed.receiveError();
            CancellableContinuation cont = this.cont;
            token = ((CancellableTask) cont).tryResume(new CompletedExceptionally(cause, false), null, null);
        }
        // The Closed marker is stored only when this resume was accepted; later hasNext calls then
        // return false or rethrow without polling.
        if (token != null) {
            this.iterator.value = closed;
            CancellableContinuation cont = this.cont;
            ((CancellableTask) cont).completeResume(((CancellableTask) cont).resumeMode);
        }
    }

    @Override
    public final String toString() {
        return "ReceiveHasNext@" + kotlinx.coroutines.DebugStringsKt.getHexAddress(this);
    }
}
