/*
 * Unhandled-key listener holding an app bar behavior, a view and the app bar. Calling getClass
 * throws if the behavior is null; otherwise it returns false, so the key stays unconsumed and
 * dispatch goes on.
 */
package app.appbar;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarKeyEventListener implements View.OnUnhandledKeyEventListener {
    public final AppBarLayout.Behavior behavior;
    public final View view;
    public final AppBarLayout appBarLayout;

    public AppBarKeyEventListener(AppBarLayout.Behavior behavior, View view, AppBarLayout appBarLayout) {
        this.behavior = behavior;
        this.view = view;
        this.appBarLayout = appBarLayout;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        this.behavior.getClass();
        return false;
    }
}
