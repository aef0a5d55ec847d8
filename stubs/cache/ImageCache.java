// Stands in for app.core.cache.ImageCache, as ServiceProvider names it (app.core.cache.ImageCache extends it).
package cache;

public class ImageCache {
}
