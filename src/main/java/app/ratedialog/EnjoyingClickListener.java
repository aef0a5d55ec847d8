package app.ratedialog;

import android.view.View;

import com.pelridex.mersal.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

import listener.OptionListener;

/**
 * Click handler for the enjoying dialog. Choice 0 reports true to the listener, and any other
 * value reports false.
 */
public final class EnjoyingClickListener implements View.OnClickListener {
    public final int choice;
    public final EnjoyingDialog fragment;

    public EnjoyingClickListener(EnjoyingDialog enjoyingDialog, int i) {
        this.choice = i;
        this.fragment = enjoyingDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.choice;
        EnjoyingDialog enjoyingDialog = this.fragment;
        // Both branches skip the callback when the listener is null, but they still dismiss the
        // dialog.
        switch (i) {
            case 0:
                int i2 = EnjoyingDialog.INIT_FLAG;
                Intrinsics.checkNotNullParameter(enjoyingDialog, "this$0");
                OptionListener optionListener = enjoyingDialog.listener;
                if (optionListener != null) {
                    String valueOf = String.valueOf(enjoyingDialog.getTag());
                    ((HomeActivity) optionListener).onOptionSelected(valueOf, true);
                }
                enjoyingDialog.dismiss();
                return;
            default:
                int i3 = EnjoyingDialog.INIT_FLAG;
                Intrinsics.checkNotNullParameter(enjoyingDialog, "this$0");
                OptionListener optionListener2 = enjoyingDialog.listener;
                if (optionListener2 != null) {
                    String valueOf2 = String.valueOf(enjoyingDialog.getTag());
                    ((HomeActivity) optionListener2).onOptionSelected(valueOf2, false);
                }
                enjoyingDialog.dismiss();
                return;
        }
    }
}
