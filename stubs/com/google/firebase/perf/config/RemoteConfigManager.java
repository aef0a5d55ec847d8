// Stand-in for Firebase Performance's RemoteConfigManager (not served here); it holds no remote values.
package com.google.firebase.perf.config;

import com.google.firebase.perf.util.Optional;

public class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return instance;
    }

    public Optional getDouble(String key) {
        return new Optional(null);
    }

    public boolean isLastFetchFailed() {
        return false;
    }
}
