/*
 * Pending send that carries an element already in hand and holds no suspended sender.
 * tryResumeSend needs no check, and resumeSendClosed and completeResumeSend do nothing, because
 * there is no continuation to wake when the element is taken or the channel closes.
 */
package app.channel;

import kotlinx.coroutines.internal.Symbol;

public final class SendBuffered extends PendingSend {
    public final Object element;

    public SendBuffered(Object element) {
        this.element = element;
    }

    @Override
    public final String toString() {
        return "SendBuffered@" + kotlinx.coroutines.DebugStringsKt.getHexAddress(this) + "(" + this.element + ")";
    }

    @Override
    public final Object getElement() {
        return this.element;
    }

    /**
     * Always succeeds with RESUME_TOKEN.
     */
    @Override
    public final Symbol tryResumeSend() {
        return kotlinx.coroutines.CancellableContinuationImplKt.RESUME_TOKEN;
    }

    @Override
    public final void resumeSendClosed(Closed closed) {
    }

    @Override
    public final void completeResumeSend() {
    }
}
