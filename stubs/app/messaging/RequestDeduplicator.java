// Stand-in for firebase-messaging's RequestDeduplicator and its map of pending requests.
package app.messaging;

import java.util.HashMap;
import java.util.Map;

public class RequestDeduplicator {
    public final Map<String, Object> map = new HashMap<>();
}
