package app.appbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import effects.ScrollEffect;

import res.StyleableAttrs;

/**
 * Layout params holding the collapse mode, an optional scroll effect and an optional interpolator
 * for children of a collapsing layout.
 */
public final class CollapseLayoutParams extends LinearLayout.LayoutParams {
    public int collapseMode;
    public ScrollEffect behavior;
    public Interpolator interpolator;

    public CollapseLayoutParams() {
        // Match-parent width with wrap-content height; collapse mode defaults to 1 in every
        // constructor except the XML one.
        super(-1, -2);
        this.collapseMode = 1;
    }

    public CollapseLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.collapseMode = 1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.collapseLayout);
        // When read from XML the collapse mode falls back to 0, not 1, if the attribute is
        // missing.
        this.collapseMode = obtainStyledAttributes.getInt(com.google.android.material.R.styleable.AppBarLayout_Layout_layout_scrollFlags, 0);
        // A scroll effect is created only when that attribute equals 1.
        this.behavior = obtainStyledAttributes.getInt(com.google.android.material.R.styleable.AppBarLayout_Layout_layout_scrollEffect, 0) != 1 ? null : new ScrollEffect(18);
        if (obtainStyledAttributes.hasValue(2)) {
            this.interpolator = AnimationUtils.loadInterpolator(context, obtainStyledAttributes.getResourceId(2, 0));
        }
        obtainStyledAttributes.recycle();
    }

    public CollapseLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.collapseMode = 1;
    }

    public CollapseLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.collapseMode = 1;
    }

    public CollapseLayoutParams(LinearLayout.LayoutParams layoutParams) {
        super(layoutParams);
        this.collapseMode = 1;
    }
}
