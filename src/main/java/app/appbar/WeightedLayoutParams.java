/*
 * Frame layout parameters that carry a collapse mode and a parallax multiplier for children of a
 * collapsing toolbar. Every constructor starts the two at 0 and 0.5. Only the XML constructor
 * reads them from the CollapsingToolbarLayout_Layout attributes, and it keeps those defaults for
 * any attribute that is absent.
 */
package app.appbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * FrameLayout params with a collapse mode and a parallax multiplier; the multiplier defaults to
 * 0.5 when unset.
 */
public final class WeightedLayoutParams extends FrameLayout.LayoutParams {
    public int collapseMode;
    public float parallaxMultiplier;

    public WeightedLayoutParams() {
        // -1 is MATCH_PARENT, so the default child fills its parent in both directions.
        super(-1, -1);
        this.collapseMode = 0;
        this.parallaxMultiplier = 0.5f;
    }

    public WeightedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.collapseMode = 0;
        this.parallaxMultiplier = 0.5f;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, com.google.android.material.R.styleable.CollapsingToolbarLayout_Layout);
        this.collapseMode = obtainStyledAttributes.getInt(com.google.android.material.R.styleable.CollapsingToolbarLayout_Layout_layout_collapseMode, 0);
        this.parallaxMultiplier = obtainStyledAttributes.getFloat(com.google.android.material.R.styleable.CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier, 0.5f);
        obtainStyledAttributes.recycle();
    }

    /**
     * Copying from generic params keeps only the base width and height; the collapse mode and
     * multiplier go back to their defaults.
     */
    public WeightedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.collapseMode = 0;
        this.parallaxMultiplier = 0.5f;
    }
}
