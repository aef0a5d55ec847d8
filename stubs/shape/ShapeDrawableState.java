// Stands in for the drawable state of Material's MaterialShapeDrawable, as the library residue names it.
package shape;

import android.content.res.ColorStateList;

public final class ShapeDrawableState {
    public ColorStateList fillColor;
    public float interpolation = 1.0f;
}
