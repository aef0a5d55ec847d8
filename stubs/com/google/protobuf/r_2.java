// Stand-in for protobuf-lite's GeneratedMessageLite.Builder as PerfSession uses it (copyOnWrite, instance, build).
package com.google.protobuf;

public class r_2 {
    public final Object b;

    public r_2(Object instance) {
        this.b = instance;
    }

    public void j() {
    }

    public Object h() {
        return b;
    }
}
