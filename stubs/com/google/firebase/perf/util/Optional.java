// Stand-in for Firebase Performance's util.Optional (not served here): a value that may be absent.
package com.google.firebase.perf.util;

public class Optional {
    private final Object value;

    public Optional(Object value) {
        this.value = value;
    }

    public boolean hasValue() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }
}
