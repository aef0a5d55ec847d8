// Stand-in for Crashlytics' internal AnalyticsEventLogger.
package analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logAnalyticsEvent(Bundle bundle);
}
