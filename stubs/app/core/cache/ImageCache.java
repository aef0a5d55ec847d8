// Stand-in for the image caches a Dependencies holder provides (a firebase-perf provided dependency).
package app.core.cache;

public class ImageCache {
}
