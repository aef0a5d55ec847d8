// Stands in for Material's R.styleable arrays, as the library residue names them.
package res;

import com.google.android.material.R;

public final class StyleableAttrs {
    public static final int[] collapseLayout = R.styleable.AppBarLayout_Layout;
    public static final int[] weightedLayout = R.styleable.CollapsingToolbarLayout_Layout;
}
