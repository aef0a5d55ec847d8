package app.ratedialog;

import android.view.View;

import com.pelridex.mersal.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

import listener.OptionListener;

/**
 * Click handler for the invite dialog. Choice 0 reports true, and any other value reports false,
 * before the dialog is dismissed.
 */
public final class InviteClickListener implements View.OnClickListener {
    public final int choice;
    public final InviteDialog fragment;

    public InviteClickListener(InviteDialog inviteDialog, int i) {
        this.choice = i;
        this.fragment = inviteDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.choice;
        InviteDialog inviteDialog = this.fragment;
        // A null listener skips the callback, but the dialog is still dismissed.
        switch (i) {
            case 0:
                int i2 = InviteDialog.INIT_FLAG;
                Intrinsics.checkNotNullParameter(inviteDialog, "this$0");
                OptionListener optionListener = inviteDialog.listener;
                if (optionListener != null) {
                    String valueOf = String.valueOf(inviteDialog.getTag());
                    ((HomeActivity) optionListener).onOptionSelected(valueOf, true);
                }
                inviteDialog.dismiss();
                return;
            default:
                int i3 = InviteDialog.INIT_FLAG;
                Intrinsics.checkNotNullParameter(inviteDialog, "this$0");
                OptionListener optionListener2 = inviteDialog.listener;
                if (optionListener2 != null) {
                    String valueOf2 = String.valueOf(inviteDialog.getTag());
                    ((HomeActivity) optionListener2).onOptionSelected(valueOf2, false);
                }
                inviteDialog.dismiss();
                return;
        }
    }
}
