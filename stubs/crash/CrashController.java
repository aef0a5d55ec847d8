// Stand-in for Crashlytics' internal controller and its background worker.
package crash;

import java.util.concurrent.ExecutorService;

public class CrashController {
    public ExecutorService worker;
}
