// Stand-in for Material's BottomSheetDialog with the private fields CallbackDispatcher reads.
package sheetdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetDialog extends Dialog {
    /**
     * These fields stay unset here; Material's dialog sets them.
     */
    public EdgeToEdgeHandler edgeToEdgeHandler;
    public BottomSheetBehavior behavior;
    public View sheetView;

    public SheetDialog(Context context) {
        super(context);
    }
}
