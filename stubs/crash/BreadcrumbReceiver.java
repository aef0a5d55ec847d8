// Stand-in for Crashlytics' internal breadcrumb receiver.
package crash;

public class BreadcrumbReceiver {
    public CrashCore core;
}
