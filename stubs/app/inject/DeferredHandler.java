// Stand-in for firebase-components' Deferred.DeferredHandler.
package app.inject;

public interface DeferredHandler {
    void handle(Provider provider);
}
