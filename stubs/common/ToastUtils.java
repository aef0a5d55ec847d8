// Stand-in for the R8-outlined cast of a listener to AppBarLayout.LiftOnScrollListener.
package common;

import com.google.android.material.appbar.AppBarLayout;

public final class ToastUtils {
    public static AppBarLayout.LiftOnScrollListener castListener(Object listener) {
        return (AppBarLayout.LiftOnScrollListener) listener;
    }
}
