// Stand-in for Crashlytics' internal core.
package crash;

public class CrashCore {
    public long startTime;
    public CrashController controller;
}
