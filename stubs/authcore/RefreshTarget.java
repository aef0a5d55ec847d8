// Stand-in for firebase-auth's internal holder of its token refresher.
package authcore;

import user.TokenRefresher;

public class RefreshTarget {
    public TokenRefresher refresher;
}
