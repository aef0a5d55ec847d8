// Stands in for Material's com.google.android.material.animation.AnimationUtils, as the library residue names it.
package animation;

import com.google.android.material.animation.AnimationUtils;

public final class AnimationMath {
    public static float lerp(float outputMin, float outputMax, float inputMin, float inputMax, float value) {
        return AnimationUtils.lerp(outputMin, outputMax, inputMin, inputMax, value);
    }
}
