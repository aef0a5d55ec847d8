// Stand-in for firebase-perf's util.Optional.
package util;

public class ConfigValue {
    private final Object value;

    public ConfigValue(Object value) {
        this.value = value;
    }

    public boolean hasValue() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }
}
