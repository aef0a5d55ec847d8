// Stand-in for Firebase Performance's ConfigResolver (not served here); performance collection is off.
package config;

import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.HashMap;
import java.util.Map;

import util.ConfigValue;

public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();
    public final RemoteConfigManager remoteConfig = RemoteConfigManager.getInstance();
    public final Map<String, Double> cache = new HashMap<>();

    public static ConfigManager getInstance() {
        return instance;
    }

    public static boolean isValidRate(double rate) {
        return 0.0d <= rate && rate <= 1.0d;
    }

    public boolean isEnabled() {
        return false;
    }

    public ConfigValue getMetadataValue(SessionsSamplingRate flag) {
        return new ConfigValue(null);
    }

    public ConfigValue getCachedValue(SessionsSamplingRate flag) {
        return new ConfigValue(cache.get("com.google.firebase.perf.SessionSamplingRate"));
    }
}
