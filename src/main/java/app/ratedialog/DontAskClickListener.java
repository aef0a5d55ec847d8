package app.ratedialog;

import android.view.View;

import com.pelridex.mersal.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

import listener.OptionListener;

/**
 * Shared click handler for both dialog buttons. Choice 0 reports true, and any other value reports
 * false.
 */
public final class DontAskClickListener implements View.OnClickListener {
    public final int choice;
    public final DontAskAgainDialog fragment;

    public DontAskClickListener(DontAskAgainDialog dontAskAgainDialog, int i) {
        this.choice = i;
        this.fragment = dontAskAgainDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.choice;
        DontAskAgainDialog dontAskAgainDialog = this.fragment;
        // Both branches send the dialog tag to the listener and then dismiss the dialog. When the
        // listener is already null after onDestroyView, only the dismiss happens.
        switch (i) {
            case 0:
                int i2 = DontAskAgainDialog.INIT_FLAG;
                Intrinsics.checkNotNullParameter(dontAskAgainDialog, "this$0");
                OptionListener optionListener = dontAskAgainDialog.listener;
                if (optionListener != null) {
                    String valueOf = String.valueOf(dontAskAgainDialog.getTag());
                    ((HomeActivity) optionListener).onOptionSelected(valueOf, true);
                }
                dontAskAgainDialog.dismiss();
                return;
            default:
                int i3 = DontAskAgainDialog.INIT_FLAG;
                Intrinsics.checkNotNullParameter(dontAskAgainDialog, "this$0");
                OptionListener optionListener2 = dontAskAgainDialog.listener;
                if (optionListener2 != null) {
                    String valueOf2 = String.valueOf(dontAskAgainDialog.getTag());
                    ((HomeActivity) optionListener2).onOptionSelected(valueOf2, false);
                }
                dontAskAgainDialog.dismiss();
                return;
        }
    }
}
