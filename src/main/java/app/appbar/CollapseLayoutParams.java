package app.appbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Layout params holding the scroll flags, an optional scroll effect and an optional interpolator
 * for children of a collapsing layout.
 */
public final class CollapseLayoutParams extends LinearLayout.LayoutParams {
    public int scrollFlags;
    public AppBarLayout.ChildScrollEffect scrollEffect;
    public Interpolator scrollInterpolator;

    public CollapseLayoutParams() {
        // Match-parent width with wrap-content height; scroll flags default to 1 in every
        // constructor except the XML one.
        super(-1, -2);
        this.scrollFlags = 1;
    }

    public CollapseLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.scrollFlags = 1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, com.google.android.material.R.styleable.AppBarLayout_Layout);
        // When read from XML the scroll flags fall back to 0, not 1, if the attribute is
        // missing.
        this.scrollFlags = obtainStyledAttributes.getInt(com.google.android.material.R.styleable.AppBarLayout_Layout_layout_scrollFlags, 0);
        // A scroll effect is created only when that attribute equals 1.
        this.scrollEffect = obtainStyledAttributes.getInt(com.google.android.material.R.styleable.AppBarLayout_Layout_layout_scrollEffect, 0) != 1 ? null : new AppBarLayout.CompressChildScrollEffect();
        if (obtainStyledAttributes.hasValue(com.google.android.material.R.styleable.AppBarLayout_Layout_layout_scrollInterpolator)) {
            this.scrollInterpolator = AnimationUtils.loadInterpolator(context, obtainStyledAttributes.getResourceId(com.google.android.material.R.styleable.AppBarLayout_Layout_layout_scrollInterpolator, 0));
        }
        obtainStyledAttributes.recycle();
    }

    public CollapseLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.scrollFlags = 1;
    }

    public CollapseLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.scrollFlags = 1;
    }

    public CollapseLayoutParams(LinearLayout.LayoutParams layoutParams) {
        super(layoutParams);
        this.scrollFlags = 1;
    }
}
