// Stand-in for protobuf-lite's GeneratedMessageLite, only its Builder as PerfSession uses it (copyOnWrite, instance, build); the served protobuf-javalite keeps those protected.
package com.google.protobuf;

public abstract class GeneratedMessageLite {
    public static class Builder {
        public final Object instance;

        public Builder(Object instance) {
            this.instance = instance;
        }

        public void copyOnWrite() {
        }

        public Object build() {
            return instance;
        }
    }
}
