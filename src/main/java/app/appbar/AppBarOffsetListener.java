/*
 * Callback that receives an app bar and its current vertical offset.
 */
package app.appbar;

import com.google.android.material.appbar.AppBarLayout;

public interface AppBarOffsetListener {
    void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
}
