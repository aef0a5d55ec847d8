// Stand-in for firebase-components' inject.Provider handed to deferred handlers.
package app.inject;

public interface Provider {
}
