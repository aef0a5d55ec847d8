// Stand-in for transport-runtime's record of dropped events.
package app.events;

import app.transport.DropReason;

public class DropRecord {
    public final String key;
    public final long count;
    public final DropReason reason;

    public DropRecord(String key, long count, DropReason reason) {
        this.key = key;
        this.count = count;
        this.reason = reason;
    }
}
