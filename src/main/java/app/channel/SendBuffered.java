package app.channel;

import kotlinx.coroutines.internal.t_2;

/**
 * Element already placed in the buffer, with no sender waiting.
 */
public final class SendBuffered extends PendingSend {
    public final Object element;

    public SendBuffered(Object element) {
        this.element = element;
    }

    @Override
    public final String toString() {
        return "SendBuffered@" + tasks.Debug.hexAddress(this) + "(" + this.element + ")";
    }

    @Override
    public final Object getElement() {
        return this.element;
    }

    /**
     * Always succeeds with c_2.l.
     */
    @Override
    public final t_2 tryResumeSend() {
        return com.bumptech.glide.c_2.l;
    }

    /**
     * No-op on close, so the element stays available through getElement.
     */
    @Override
    public final void resumeSendClosed(Closed closed) {
    }

    /**
     * Nothing to complete, since no continuation is held.
     */
    @Override
    public final void completeResumeSend() {
    }
}
