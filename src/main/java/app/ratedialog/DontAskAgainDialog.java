/*
 * Shows a non-cancelable dialog with a settings button and a no button, and reports the user's
 * pick to the host through OptionListener before it dismisses itself. onAttach takes the listener
 * from the host context. onCreateView inflates the layout and fills binding. onViewCreated then
 * reads binding to set the texts and wire both buttons to DontAskClickListener, so binding must be
 * set before onViewCreated runs. The fragment tag is the key passed back with each choice, and it
 * also decides whether the notification wording is used.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import com.pelridex.mersal.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import binding.DontAskBinding;

import androidx.fragment.app.DialogFragment;

import listener.OptionListener;

public final class DontAskAgainDialog extends DialogFragment {
    public static final int INIT_FLAG = 0;
    /**
     * Set in onCreateView only when every required child view is found; the null checks in
     * onViewCreated throw if it is still null.
     */
    public DontAskBinding binding;
    /**
     * Cast from the host context in onAttach and cleared in onDestroyView; the click handlers skip
     * the callback while it is null.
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
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // String.valueOf turns a null tag into the text "null", so the log message is never built
        // from a null.
        String message = "Tag ".concat(String.valueOf(getTag()));
        // Logging failures are swallowed so that a log problem cannot stop the buttons below from
        // being wired.
        try {
            Intrinsics.checkNotNull(message);
            Log.v("com.pelridex.mersal", message);
        } catch (Exception unused) {
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Back presses and touches outside no longer close the dialog, so the user leaves it
            // through one of the buttons.
            dialog2.setCancelable(false);
        }
        // Only the "notification_tag" tag swaps in the pre-permission title and description; any
        // other tag keeps the layout's texts.
        if (Intrinsics.areEqual(getTag(), "notification_tag")) {
            DontAskBinding dontAskBinding = this.binding;
            Intrinsics.checkNotNull(dontAskBinding);
            dontAskBinding.rationaleTitle.setText(R.string.alert_pre_permission_title);
            DontAskBinding dontAskBinding2 = this.binding;
            Intrinsics.checkNotNull(dontAskBinding2);
            dontAskBinding2.rationaleText.setText(R.string.alert_pre_permission_desc2);
        }
        DontAskBinding dontAskBinding3 = this.binding;
        Intrinsics.checkNotNull(dontAskBinding3);
        // Choice 0 makes the settings button report true; choice 1 on the no button reports false.
        dontAskBinding3.settingsButton.setOnClickListener(new DontAskClickListener(this, 0));
        DontAskBinding dontAskBinding4 = this.binding;
        Intrinsics.checkNotNull(dontAskBinding4);
        dontAskBinding4.noButton.setOnClickListener(new DontAskClickListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment places the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_dont_ask_again, container, false);
        // missingId always holds the id being looked up, so if the guideline is found but noButton
        // is not, the exception below names noButton.
        int missingId = R.id.guideline4;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline4);
        if (guideline != null) {
            missingId = R.id.noButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.noButton);
            if (materialButton != null) {
                missingId = R.id.rationaleText;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.rationaleText);
                if (textView != null) {
                    missingId = R.id.rationaleTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.rationaleTitle);
                    if (textView2 != null) {
                        missingId = R.id.settingsButton;
                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.settingsButton);
                        if (materialButton2 != null) {
                            this.binding = new DontAskBinding((ConstraintLayout) rootView, guideline, materialButton, textView, textView2, materialButton2, 8);
                            return this.binding.root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the readable name of
        // that id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // With the listener dropped after the view is gone, a late click only dismisses and makes
        // no callback.
        this.listener = null;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host context must implement OptionListener; otherwise attaching fails at once with a
        // RuntimeException that names the context.
        if (context instanceof OptionListener) {
            this.listener = (OptionListener) context;
            return;
        }
        throw new RuntimeException(context + " must implement OptionListener");
    }
}
