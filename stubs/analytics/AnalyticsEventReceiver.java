// Stand-in for Crashlytics' internal AnalyticsEventReceiver registration.
package analytics;

import crash.BreadcrumbReceiver;

public interface AnalyticsEventReceiver {
    void setAnalyticsReceiver(BreadcrumbReceiver receiver);
}
