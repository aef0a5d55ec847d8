package app.ratedialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import com.pelridex.mersal.R;

import viewbinding.ViewFinder;

import text.StringUtils;

import runtime.Intrinsics;

import databinding.EnjoyingBinding;

import fragment.BaseDialogFragment;

import listener.OptionListener;

/**
 * Non-cancelable yes/no dialog that reports the choice, together with its tag, to the host
 * activity.
 */
public final class EnjoyingDialog extends BaseDialogFragment {
    public static final int INIT_FLAG = 0;
    public EnjoyingBinding binding;
    public OptionListener listener;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = this.dialog;
        Window window;
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }
        if (window != null) {
            window.setStatusBarColor(0);
        }
        // Logging failures are swallowed so that setup can continue.
        String str = StringUtils.concat("Tag ", this.tag);
        try {
            Intrinsics.checkNotNull(str);
            Log.v("com.pelridex.mersal", str);
        } catch (Exception unused) {
        }
        this.dismissed = false;
        Dialog dialog2 = this.dialog;
        if (dialog2 != null) {
            // Disabling cancel means only the two buttons can close the dialog.
            dialog2.setCancelable(false);
        }
        EnjoyingBinding enjoyingBinding = this.binding;
        Intrinsics.checkNotNull(enjoyingBinding);
        // The settings button reports true and the no button reports false.
        enjoyingBinding.settingsButton.setOnClickListener(new EnjoyingClickListener(this, 0));
        EnjoyingBinding enjoyingBinding2 = this.binding;
        Intrinsics.checkNotNull(enjoyingBinding2);
        enjoyingBinding2.noButton.setOnClickListener(new EnjoyingClickListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_enjoying, viewGroup, false);
        int i = R.id.guideline44;
        if ((Guideline) ViewFinder.findChildViewById(inflate, R.id.guideline44) != null) {
            i = R.id.imageView;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.imageView);
            if (imageView != null) {
                i = R.id.noButton;
                MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(inflate, R.id.noButton);
                if (materialButton != null) {
                    i = R.id.rationaleText;
                    if ((TextView) ViewFinder.findChildViewById(inflate, R.id.rationaleText) != null) {
                        i = R.id.settingsButton;
                        MaterialButton materialButton2 = (MaterialButton) ViewFinder.findChildViewById(inflate, R.id.settingsButton);
                        if (materialButton2 != null) {
                            this.binding = new EnjoyingBinding((ConstraintLayout) inflate, imageView, materialButton, materialButton2, 0);
                            return inflate;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the listener stops late clicks from reaching a detached activity.
        this.listener = null;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that does not implement OptionListener fails at attach time instead of at the
        // first click.
        if (context instanceof OptionListener) {
            this.listener = (OptionListener) context;
            return;
        }
        throw new RuntimeException(context + " must implement OptionListener");
    }
}
