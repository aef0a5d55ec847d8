// Stand-in for Firebase Performance's Trace; C/D/w/y/z are its start time, end time, counters, sessions and subtraces.
package com.google.firebase.perf.metrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.SessionSettings;

public class Trace {
    public final String v_2;
    public SessionSettings C;
    public SessionSettings D;
    public final Map w = new HashMap();
    public final List y = new ArrayList();
    public final ArrayList z = new ArrayList();
    private final Map<String, String> attributes = new HashMap<>();

    public Trace(String name) {
        this.v_2 = name;
    }

    public String getName() {
        return v_2;
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }
}
