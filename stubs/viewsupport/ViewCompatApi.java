// Stands in for androidx.core.view.ViewCompat, as the library residue names it.
package viewsupport;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewCompatApi {
    public static void postInvalidateOnAnimation(View view) {
        ViewCompat.postInvalidateOnAnimation(view);
    }

    public static boolean getFitsSystemWindows(View view) {
        return ViewCompat.getFitsSystemWindows(view);
    }
}
