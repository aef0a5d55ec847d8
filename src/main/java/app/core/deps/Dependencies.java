/*
 * Holds the shared collaborators (API service, settings store and two image caches) as final
 * fields, set once in the constructor so every holder of this object sees the same instances.
 */
package app.core.deps;

import app.core.api.ApiService;

import app.core.settings.SettingsStore;

import app.core.cache.ImageCache;

public final class Dependencies {
    public final ApiService api;
    public final SettingsStore settings;
    public final ImageCache imageCache;
    /**
     * A second ImageCache field, kept apart from imageCache so callers can pick one by purpose.
     */
    public final ImageCache thumbnailCache;

    public Dependencies(ApiService api,
                        SettingsStore settings,
                        ImageCache imageCache,
                        ImageCache thumbnailCache) {
        this.api = api;
        this.settings = settings;
        this.imageCache = imageCache;
        this.thumbnailCache = thumbnailCache;
    }

}
