// Stand-in for firebase-perf's generated session message (v1.PerfSession); also named proto.PerfSessionProto.
package metrics;

import com.google.protobuf.r_2;

public class PerfSessionProto {
    public String sessionId;
    public boolean sampled;

    public static r_2 newBuilder() {
        return new r_2(new PerfSessionProto());
    }

    public static void setSessionId(PerfSessionProto proto, String sessionId) {
        proto.sessionId = sessionId;
    }

    public static void setSampled(PerfSessionProto proto) {
        proto.sampled = true;
    }
}
