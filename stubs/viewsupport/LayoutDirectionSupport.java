// Stands in for androidx.core.view.ViewCompat.getLayoutDirection, as the library residue names it.
package viewsupport;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class LayoutDirectionSupport {
    public static int getLayoutDirection(View view) {
        return ViewCompat.getLayoutDirection(view);
    }
}
