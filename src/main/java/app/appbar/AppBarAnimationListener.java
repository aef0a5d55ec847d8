/*
 * Applies animated values to an app bar's background drawable and passes them on to the registered
 * lift-on-scroll listeners, with the branch picked by the type given at construction. Type 0
 * treats the value as an alpha. Type 1 treats it as an elevation, which also goes to the
 * status-bar foreground when that foreground is the same drawable class. Every other type only
 * invalidates the parent of a wrapped content view. The listener list starts empty and is filled
 * by callers.
 */
package app.appbar;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import host.AnimationTarget;

import shape.ShapeBackgroundDrawable;

import widget.ContentWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AppBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;
    public final Object extra;
    // Lift-on-scroll listeners to notify; AppBarLayout keeps its own list private.
    public final List<AppBarLayout.LiftOnScrollListener> liftOnScrollListeners = new ArrayList<>();

    public AppBarAnimationListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (type) {
            case 0:
                AppBarLayout appBarLayout = (AppBarLayout) target;
                ShapeBackgroundDrawable shapeDrawable = (ShapeBackgroundDrawable) extra;
                appBarLayout.getClass();
                // The Float is truncated to an int alpha, so 127.9 becomes 127. Listeners get the
                // fill color with that alpha and are skipped when the drawable has no fill color.
                int alpha = (int) ((Float) animation.getAnimatedValue()).floatValue();
                shapeDrawable.setAlpha(alpha);
                for (AppBarLayout.LiftOnScrollListener liftListener : liftOnScrollListeners) {
                    ColorStateList fillColor = shapeDrawable.state.fillColor;
                    if (fillColor != null) {
                        liftListener.onUpdate(
                                shapeDrawable.getElevation(), fillColor.withAlpha(alpha).getDefaultColor());
                    }
                }
                return;
            case 1:
                AppBarLayout appBarLayout2 = (AppBarLayout) target;
                ShapeBackgroundDrawable shapeDrawable2 = (ShapeBackgroundDrawable) extra;
                appBarLayout2.getClass();
                float elevation = ((Float) animation.getAnimatedValue()).floatValue();
                shapeDrawable2.setElevation(elevation);
                Drawable drawable = appBarLayout2.getStatusBarForeground();
                if (drawable instanceof ShapeBackgroundDrawable) {
                    ((ShapeBackgroundDrawable) drawable).setElevation(elevation);
                }
                Iterator<AppBarLayout.LiftOnScrollListener> iterator = liftOnScrollListeners.iterator();
                while (iterator.hasNext()) {
                    // Unlike type 0, listeners here get the drawable's resolved tint color, and no
                    // fill color is checked first.
                    iterator.next().onUpdate(elevation, shapeDrawable2.getResolvedTintColor());
                }
                return;
            default:
                // The target's owner must be a ContentWrapper whose content view has a View
                // parent. The parent is redrawn, not the content view itself.
                AnimationTarget animationTarget = (AnimationTarget) target;
                ((View) ((ContentWrapper) animationTarget.owner).contentView.getParent()).invalidate();
                return;
        }
    }
}
