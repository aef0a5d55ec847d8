// Stand-in for BottomSheetDialog's private edge-to-edge callback.
package sheetdialog;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bodies are empty, unlike the library callback, which adjusts sheet insets.
 */
public class EdgeToEdgeHandler extends BottomSheetBehavior.BottomSheetCallback {
    public EdgeToEdgeHandler(View sheet, WindowInsetsCompat insets) {
    }

    public void setWindow(Window window) {
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
