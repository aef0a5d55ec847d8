/*
 * Cancellation listener that ChannelIterator.hasNext attaches once its ReceiveHasNext node is
 * queued, so a cancelled wait unlinks that node rather than leaving it to be resumed. invoke casts
 * its argument to Throwable, runs handle and returns Unit.
 */
package app.channel;

import kotlin.Unit;
import tasks.CancellationListener;

public final class RemoveReceiveOnCancel extends CancellationListener {
    public final AbstractChannel channel;
    public final ReceiveNode receive;

    public RemoveReceiveOnCancel(AbstractChannel channel, ReceiveNode receive) {
        super();
        this.channel = channel;
        this.receive = receive;
    }

    @Override
    public final void handle(Throwable cause) {
        // The receiver is detached only when receive.remove() returns true.
        if (this.receive.remove()) {
            this.channel.getClass();
        }
    }

    @Override
    public final Object invoke(Object cause) {
        handle((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return "RemoveReceiveOnCancel[" + this.receive + "]";
    }
}
