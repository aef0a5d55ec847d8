// Stands in for firebase-perf's generated session message, as PerfSession names it (metrics.PerfSessionProto is its other name).
package proto;

import com.google.protobuf.r_2;

public class PerfSessionProto extends metrics.PerfSessionProto {
    public static r_2 newBuilder() {
        return new r_2(new PerfSessionProto());
    }
}
