/*
 * Hands out one service per provider instance: the kind fixed at construction picks a process-wide
 * singleton or a field of the Dependencies component each time get is called. Nothing is cached
 * here, so every get repeats the lookup and sees the current component field. Each result goes
 * through Guards.requireProvided before it is returned.
 */
package app.provider;

import app.core.api.ApiService;
import app.core.cache.ImageCache;
import app.core.deps.Dependencies;
import app.core.settings.SettingsStore;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import config.ConfigManager;

import coroutines.Guards;

import javax.inject.Provider;

/**
 * Provider that returns one dependency of a {@link Dependencies} instance,
 * chosen by {@code kind}.
 */
public final class ServiceProvider implements Provider {
    public final int kind;
    /**
     * Not final, so replacing the component changes what later get calls return for kinds 2, 3, 4
     * and the default branch.
     */
    public Dependencies component;

    public ServiceProvider(Dependencies deps, int kind) {
        this.component = deps;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Kinds 1, 5 and 6 read singletons; 2 and 3 read component fields; 4 and any other value,
        // including 0, go through imageCache.
        switch (kind) {
            case 1: {
                ConfigManager config = ConfigManager.getInstance();
                Guards.requireProvided(config);
                return config;
            }
            case 2: {
                ApiService api = component.api;
                Guards.requireProvided(api);
                return api;
            }
            case 3: {
                SettingsStore settings = component.settings;
                Guards.requireProvided(settings);
                return settings;
            }
            case 4:
                return imageCache();
            case 5: {
                RemoteConfigManager remoteConfig = RemoteConfigManager.getInstance();
                Guards.requireProvided(remoteConfig);
                return remoteConfig;
            }
            case 6: {
                SessionManager session = SessionManager.getInstance();
                Guards.requireProvided(session);
                return session;
            }
            default:
                return imageCache();
        }
    }

    public final ImageCache imageCache() {
        // Kind 4 picks thumbnailCache; every other kind that reaches here, such as 0 or 7, gets
        // imageCache.
        ImageCache cache = kind == 4 ? component.thumbnailCache : component.imageCache;
        Guards.requireProvided(cache);
        return cache;
    }
}
