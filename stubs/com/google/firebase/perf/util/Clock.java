// Stand-in for Firebase Performance's util.Clock (not served here; R8 merged it with other classes, hence the kind argument).
package com.google.firebase.perf.util;

public class Clock {
    public Clock(int kind) {
    }
}
