// Stand-in for Firebase Performance's Trace: a named span with its start and end times, counters, sessions and subtraces.
package com.google.firebase.perf.metrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.firebase.perf.util.Timer;

public class Trace {
    public final String name;
    public Timer startTime;
    public Timer endTime;
    public final Map counters = new HashMap();
    public final List sessions = new ArrayList();
    public final ArrayList subtraces = new ArrayList();
    private final Map<String, String> attributes = new HashMap<>();

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }
}
