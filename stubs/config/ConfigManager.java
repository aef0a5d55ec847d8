// Stand-in for Firebase Performance's ConfigResolver (not served here); performance collection is off.
package config;

import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.perf.util.Optional;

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

    /**
     * Fixed at false here, unlike ConfigResolver, which reads the collection flags from its
     * settings.
     */
    public boolean isEnabled() {
        return false;
    }

    public Optional getMetadataValue(SessionsSamplingRate flag) {
        return new Optional(null);
    }

    public Optional getCachedValue(SessionsSamplingRate flag) {
        return new Optional(cache.get("com.google.firebase.perf.SessionSamplingRate"));
    }
}
