/*
 * Routes a click on either EnjoyingDialog button to the host's OptionListener. Choice 0 sends true
 * and every other choice sends false, tagged with the dialog's tag, and the dialog is dismissed in
 * both cases.
 */
package app.ratedialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import listener.OptionListener;

public final class EnjoyingClickListener implements View.OnClickListener {
    public final int choice;
    public final EnjoyingDialog fragment;

    public EnjoyingClickListener(EnjoyingDialog enjoyingDialog, int choice) {
        this.choice = choice;
        this.fragment = enjoyingDialog;
    }

    @Override
    public final void onClick(View view) {
        int choice = this.choice;
        EnjoyingDialog enjoyingDialog = this.fragment;
        switch (choice) {
            case 0:
                Intrinsics.checkNotNullParameter(enjoyingDialog, "this$0");
                // Read at click time, so a listener cleared by onDestroyView skips the callback
                // but not the dismiss.
                OptionListener optionListener = enjoyingDialog.listener;
                if (optionListener != null) {
                    // String.valueOf yields "null" for an untagged dialog.
                    String tag = String.valueOf(enjoyingDialog.getTag());
                    optionListener.onOptionSelected(tag, true);
                }
                enjoyingDialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(enjoyingDialog, "this$0");
                OptionListener optionListener2 = enjoyingDialog.listener;
                if (optionListener2 != null) {
                    String tag2 = String.valueOf(enjoyingDialog.getTag());
                    optionListener2.onOptionSelected(tag2, false);
                }
                enjoyingDialog.dismiss();
                return;
        }
    }
}
