/*
 * Handles clicks for InviteDialog's two buttons. With choice 0 it reports true to the dialog's
 * OptionListener and with any other choice false, passing the dialog's tag, and in both cases it
 * dismisses the dialog.
 */
package app.ratedialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import listener.OptionListener;

public final class InviteClickListener implements View.OnClickListener {
    public final int choice;
    public final InviteDialog fragment;

    public InviteClickListener(InviteDialog inviteDialog, int choice) {
        this.choice = choice;
        this.fragment = inviteDialog;
    }

    @Override
    public final void onClick(View view) {
        int choice = this.choice;
        InviteDialog inviteDialog = this.fragment;
        switch (choice) {
            case 0:
                Intrinsics.checkNotNullParameter(inviteDialog, "this$0");
                // The listener may already be null after onDestroyView; the callback is then
                // skipped.
                OptionListener optionListener = inviteDialog.listener;
                if (optionListener != null) {
                    String tag = String.valueOf(inviteDialog.getTag());
                    optionListener.onOptionSelected(tag, true);
                }
                // Dismissed even when no callback was made.
                inviteDialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(inviteDialog, "this$0");
                OptionListener optionListener2 = inviteDialog.listener;
                if (optionListener2 != null) {
                    String tag2 = String.valueOf(inviteDialog.getTag());
                    optionListener2.onOptionSelected(tag2, false);
                }
                inviteDialog.dismiss();
                return;
        }
    }
}
