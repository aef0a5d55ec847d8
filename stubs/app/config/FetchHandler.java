// Stand-in for firebase-config's ConfigFetchHandler and its ConfigMetadataClient (metadata).
package app.config;

import android.content.SharedPreferences;

public class FetchHandler {
    public Metadata metadata;

    public static class Metadata {
        public final Object lock = new Object();
        public SharedPreferences prefs;

        public void onThrottled() {
        }

        public void onFailure() {
        }
    }
}
