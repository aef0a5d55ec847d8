/*
 * Click handler for RateDialog's buttons. Choice 0 sends true and every other value sends false to
 * the dialog's OptionListener, together with the dialog's tag, and the dialog is then dismissed
 * either way.
 */
package app.ratedialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import listener.OptionListener;

public final class RateClickListener implements View.OnClickListener {
    public final int choice;
    public final RateDialog fragment;

    public RateClickListener(RateDialog rateDialog, int choice) {
        this.choice = choice;
        this.fragment = rateDialog;
    }

    @Override
    public final void onClick(View view) {
        int choice = this.choice;
        RateDialog rateDialog = this.fragment;
        switch (choice) {
            case 0:
                Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                // Fetched at click time; it is null after onDestroyView, and then only the dismiss
                // happens.
                OptionListener optionListener = rateDialog.listener;
                if (optionListener != null) {
                    // An unset tag arrives as "null".
                    String tag = String.valueOf(rateDialog.getTag());
                    optionListener.onOptionSelected(tag, true);
                }
                rateDialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                OptionListener optionListener2 = rateDialog.listener;
                if (optionListener2 != null) {
                    String tag2 = String.valueOf(rateDialog.getTag());
                    optionListener2.onOptionSelected(tag2, false);
                }
                rateDialog.dismiss();
                return;
        }
    }
}
