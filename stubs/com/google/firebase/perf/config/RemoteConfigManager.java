// Stand-in for Firebase Performance's RemoteConfigManager (not served here); it holds no remote values.
package com.google.firebase.perf.config;

import util.ConfigValue;

public class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return instance;
    }

    public ConfigValue getDouble(String key) {
        return new ConfigValue(null);
    }

    public boolean isLastFetchFailed() {
        return false;
    }
}
