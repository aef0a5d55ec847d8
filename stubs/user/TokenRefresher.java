// Stand-in for firebase-auth's internal token refresher.
package user;

import android.os.Handler;

import logging.TaggedLogger;

public class TokenRefresher {
    public static final TaggedLogger LOG = new TaggedLogger();
    public long retryDelay;
    public long nextRefreshTime;
    public Handler handler;
    public Runnable refreshTask;
}
