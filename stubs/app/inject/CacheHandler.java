// Stand-in for firebase-components' Deferred.DeferredHandler.
package app.inject;

public interface CacheHandler {
    void dispatchEvent(ImageCache provider);
}
