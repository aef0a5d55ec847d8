// Stand-in for firebase-config's FirebaseRemoteConfigFetchThrottledException.
package app.remote;

public class FetchThrottledException extends Exception {
}
