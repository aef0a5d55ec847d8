// Stand-in for the builder of firebase-perf's generated trace message.
package metrics;

public class TraceRecordBuilder {
    public final TraceRecord message = new TraceRecord();

    /**
     * These setters store nothing here; the generated builder keeps the name, times, counters and
     * subtraces.
     */
    public void setName(String name) {
    }

    public void setStartTime(long startTime) {
    }

    public void setDuration(long duration) {
    }

    public void putCounter(String name, long count) {
    }

    public void addSubtrace(TraceRecord subtrace) {
    }

    public void prepareWrite() {
    }

    public Object build() {
        return message;
    }
}
