package app.channel;

import kotlin.Unit;
import tasks.CancellationListener;

/**
 * Cancel listener that detaches a queued receiver.
 */
public final class RemoveReceiveOnCancel extends CancellationListener {
    public final AbstractChannel iterator;
    public final ReceiveNode receive;

    public RemoveReceiveOnCancel(AbstractChannel abstractChannel, ReceiveNode receive) {
        super();
        this.iterator = abstractChannel;
        this.receive = receive;
    }

    @Override
    public final void handle(Throwable th) {
        // The receiver is detached only when receive.remove() returns true.
        if (this.receive.remove()) {
            this.iterator.getClass();
        }
    }

    /**
     * The argument must be a Throwable or null; anything else fails the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        handle((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return "RemoveReceiveOnCancel[" + this.receive + "]";
    }
}
