package app.appbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import res.StyleableAttrs;

/**
 * FrameLayout params with an extra gravity and weight; the weight defaults to 0.5 when unset.
 */
public final class WeightedLayoutParams extends FrameLayout.LayoutParams {
    public int gravity;
    public float weight;

    public WeightedLayoutParams() {
        // Match parent in both dimensions.
        super(-1, -1);
        this.gravity = 0;
        this.weight = 0.5f;
    }

    public WeightedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.gravity = 0;
        this.weight = 0.5f;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.weightedLayout);
        this.gravity = obtainStyledAttributes.getInt(0, 0);
        this.weight = obtainStyledAttributes.getFloat(1, 0.5f);
        obtainStyledAttributes.recycle();
    }

    public WeightedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.gravity = 0;
        this.weight = 0.5f;
    }
}
