// Stands in for Firebase Cloud Messaging's FirebaseMessaging: there is no Firebase project here, so a topic subscription reaches nobody.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
    }
}
