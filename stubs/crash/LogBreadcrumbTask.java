// Stand-in for Crashlytics' internal task that writes a log line.
package crash;

public class LogBreadcrumbTask implements Runnable {
    public LogBreadcrumbTask(CrashController controller, long timestamp, String message) {
    }

    @Override
    public void run() {
    }
}
