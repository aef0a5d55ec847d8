// Stand-in for firebase-perf's internal trace counter.
package counters;

import java.util.concurrent.atomic.AtomicLong;

public class CounterEntry {
    public String name;
    public final AtomicLong count = new AtomicLong();
}
