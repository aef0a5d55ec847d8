// Stand-in for firebase-perf's generated session message (v1.PerfSession).
package metrics;

import com.google.protobuf.GeneratedMessageLite;

public class PerfSessionProto {
    public String sessionId;
    public boolean sampled;

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new PerfSessionProto());
    }

    public static void setSessionId(PerfSessionProto proto, String sessionId) {
        proto.sessionId = sessionId;
    }

    public static void setSampled(PerfSessionProto proto) {
        proto.sampled = true;
    }
}
