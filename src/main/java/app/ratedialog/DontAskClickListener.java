/*
 * One click handler serves both buttons of DontAskAgainDialog, and choice picks the answer. Choice
 * 0 reports true and any other value reports false, each together with the dialog's tag, and both
 * paths then dismiss the dialog.
 */
package app.ratedialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import listener.OptionListener;

public final class DontAskClickListener implements View.OnClickListener {
    public final int choice;
    public final DontAskAgainDialog fragment;

    public DontAskClickListener(DontAskAgainDialog dontAskAgainDialog, int choice) {
        this.choice = choice;
        this.fragment = dontAskAgainDialog;
    }

    @Override
    public final void onClick(View view) {
        int choice = this.choice;
        DontAskAgainDialog dontAskAgainDialog = this.fragment;
        switch (choice) {
            case 0:
                Intrinsics.checkNotNullParameter(dontAskAgainDialog, "this$0");
                // The listener is null after onDestroyView, and in that case the dialog is only
                // dismissed.
                OptionListener optionListener = dontAskAgainDialog.listener;
                if (optionListener != null) {
                    // A null tag is sent as the text "null".
                    String tag = String.valueOf(dontAskAgainDialog.getTag());
                    optionListener.onOptionSelected(tag, true);
                }
                // Dismiss runs whether or not a callback was made.
                dontAskAgainDialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(dontAskAgainDialog, "this$0");
                OptionListener optionListener2 = dontAskAgainDialog.listener;
                if (optionListener2 != null) {
                    String tag2 = String.valueOf(dontAskAgainDialog.getTag());
                    optionListener2.onOptionSelected(tag2, false);
                }
                dontAskAgainDialog.dismiss();
                return;
        }
    }
}
