// Stands in for Material's MaterialShapeDrawable, as the library residue names it (state and dirty are its own fields there).
package shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;

import com.google.android.material.shape.MaterialShapeDrawable;

public class ShapeBackgroundDrawable extends MaterialShapeDrawable {
    public final ShapeDrawableState state = new ShapeDrawableState();
    public boolean dirty;

    @Override
    public void setFillColor(ColorStateList fillColor) {
        state.fillColor = fillColor;
        super.setFillColor(fillColor);
    }

    @Override
    public void draw(Canvas canvas) {
        if (dirty) {
            dirty = false;
            setInterpolation(state.interpolation);
        }
        super.draw(canvas);
    }
}
