/*
 * Shows a non-cancelable dialog with an image, a settings button and a no button, and passes the
 * chosen answer to the host's OptionListener through EnjoyingClickListener. onAttach captures the
 * listener. onCreateView inflates the layout and stores the views in binding, and onViewCreated
 * relies on that binding to attach the click handlers. The code sets no text or image itself.
 */
package app.ratedialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import databinding.EnjoyingBinding;

import androidx.fragment.app.DialogFragment;

import listener.OptionListener;

public final class EnjoyingDialog extends DialogFragment {
    public static final int INIT_FLAG = 0;
    /**
     * Built in onCreateView from the views it finds; onViewCreated throws through its null checks
     * if this is still null.
     */
    public EnjoyingBinding binding;
    /**
     * Host context taken in onAttach and set to null in onDestroyView.
     */
    public OptionListener listener;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }
        if (window != null) {
            // Skipped when getDialog() or its window is null.
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        String message = "Tag ".concat(String.valueOf(getTag()));
        // Any exception while logging is ignored so that the setup below still runs.
        try {
            Intrinsics.checkNotNull(message);
            Log.v("com.pelridex.mersal", message);
        } catch (Exception unused) {
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // The dialog ignores back presses and outside taps, so it is closed from its buttons.
            dialog2.setCancelable(false);
        }
        EnjoyingBinding enjoyingBinding = this.binding;
        Intrinsics.checkNotNull(enjoyingBinding);
        // The settings button gets choice 0 (true) and the no button gets choice 1 (false).
        enjoyingBinding.settingsButton.setOnClickListener(new EnjoyingClickListener(this, 0));
        EnjoyingBinding enjoyingBinding2 = this.binding;
        Intrinsics.checkNotNull(enjoyingBinding2);
        enjoyingBinding2.noButton.setOnClickListener(new EnjoyingClickListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_enjoying, container, false);
        // missingId is updated before each lookup so the thrown message names the first child that
        // is absent; for example, a layout without imageView fails with imageView's name.
        int missingId = R.id.guideline44;
        // The guideline and the rationale text are only checked for presence; the binding keeps
        // the image and the two buttons.
        if ((Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline44) != null) {
            missingId = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView != null) {
                missingId = R.id.noButton;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.noButton);
                if (materialButton != null) {
                    missingId = R.id.rationaleText;
                    if ((TextView) ViewBindings.findChildViewById(rootView, R.id.rationaleText) != null) {
                        missingId = R.id.settingsButton;
                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.settingsButton);
                        if (materialButton2 != null) {
                            this.binding = new EnjoyingBinding((ConstraintLayout) rootView, imageView, materialButton, materialButton2, 0);
                            // Returns the same view that the binding holds as its root.
                            return rootView;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After the view is torn down, clicks stop reaching the host until onAttach sets the
        // listener again.
        this.listener = null;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that does not implement OptionListener makes attach fail with a RuntimeException.
        if (context instanceof OptionListener) {
            this.listener = (OptionListener) context;
            return;
        }
        throw new RuntimeException(context + " must implement OptionListener");
    }
}
