// Stand-in for firebase-perf's generated trace message (v1.TraceMetric).
package metrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TraceRecord {
    final Map<String, String> customAttributes = new HashMap<>();
    final List<PerfSessionProto> sessions = new ArrayList<>();

    public static TraceRecordBuilder newBuilder() {
        return new TraceRecordBuilder();
    }

    public static Map customAttributes(TraceRecord record) {
        return record.customAttributes;
    }

    public static void addAllSessions(TraceRecord record, List sessions) {
        record.sessions.addAll(sessions);
    }
}
