// Stand-in for Firebase's internal analytics connector implementation.
package connector;

import android.os.Bundle;

public class EventConnectorImpl implements EventConnector {
    public void logEvent(String origin, String name, Bundle params) {
    }
}
