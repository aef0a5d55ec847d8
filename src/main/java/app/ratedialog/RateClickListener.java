package app.ratedialog;

import android.view.View;

import com.pelridex.mersal.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

import listener.OptionListener;

/**
 * Click handler for the rate dialog. Choice 0 reports true, and any other value reports false,
 * before the dialog is dismissed.
 */
public final class RateClickListener implements View.OnClickListener {
    public final int choice;
    public final RateDialog fragment;

    public RateClickListener(RateDialog rateDialog, int i) {
        this.choice = i;
        this.fragment = rateDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.choice;
        RateDialog rateDialog = this.fragment;
        // When the listener is null, only the dismiss runs.
        switch (i) {
            case 0:
                int i2 = RateDialog.INIT_FLAG;
                Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                OptionListener optionListener = rateDialog.listener;
                if (optionListener != null) {
                    String valueOf = String.valueOf(rateDialog.getTag());
                    ((HomeActivity) optionListener).onOptionSelected(valueOf, true);
                }
                rateDialog.dismiss();
                return;
            default:
                int i3 = RateDialog.INIT_FLAG;
                Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                OptionListener optionListener2 = rateDialog.listener;
                if (optionListener2 != null) {
                    String valueOf2 = String.valueOf(rateDialog.getTag());
                    ((HomeActivity) optionListener2).onOptionSelected(valueOf2, false);
                }
                rateDialog.dismiss();
                return;
        }
    }
}
