/*
 * Routes each animation frame from a ValueAnimator to one of several targets, chosen by the
 * integer type given at construction along with an untyped target object. Type 0 shows or hides a
 * collapsing toolbar's scrims from an Integer animated value. Type 2 pushes a Float progress into
 * every pulse drawable of an indicator layout and then schedules one redraw of that layout. Other
 * types do nothing.
 */
package app.appbar;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import drawable.PulseDrawable;

import indicator.IndicatorLayout;

import shape.ShapeBackgroundDrawable;
import shape.ShapeDrawableState;

import java.util.ArrayList;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the branch in onAnimationUpdate; the target must be of the class that branch casts
     * to, or the cast throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public AnimatorUpdateHandler(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            // Any positive animated value shows the scrims and zero or below hides them. The
            // second argument is false, so the change takes effect at once instead of starting a
            // nested animation.
            case 0:
                ((CollapsingToolbarLayout) obj).setScrimsShown(((Integer) valueAnimator.getAnimatedValue()).intValue() > 0, false);
                return;
            case 1:
                float interpolation = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ShapeBackgroundDrawable background = null;
                if (background != null) {
                    ShapeDrawableState state = background.state;
                    if (state.interpolation != interpolation) {
                        state.interpolation = interpolation;
                        background.dirty = true;
                        background.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                float progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                IndicatorLayout indicatorLayout = (IndicatorLayout) obj;
                ArrayList drawables = indicatorLayout.drawables;
                for (PulseDrawable pulse : (ArrayList<PulseDrawable>) drawables) {
                    // Each pulse gets the same fixed 1.2 scale and the same progress on both axes.
                    pulse.scale = 1.2f;
                    pulse.progressX = progress;
                    pulse.progressY = progress;
                    // lerp maps progress from the 0.19 to 1 range onto 0 to 1 and clamps outside
                    // it. A progress of 0.595 gives (0.595 - 0.19) / 0.81 = 0.5, and any progress
                    // at or below 0.19 gives 0.
                    pulse.fraction = AnimationUtils.lerp(0.0f, 1.0f, 0.19f, 1.0f, progress);
                    pulse.invalidateSelf();
                }
                // The layout is invalidated once, after the loop, for the next animation frame,
                // rather than once per drawable.
                ViewCompat.postInvalidateOnAnimation(indicatorLayout);
                return;
            default:
                return;
        }
    }
}
