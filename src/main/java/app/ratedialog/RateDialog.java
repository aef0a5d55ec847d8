/*
 * Shows a non-cancelable rating dialog with an image and two buttons. It loads an asset WebP into
 * the image with Glide, and on a button press it tells the host's OptionListener true or false
 * through RateClickListener before closing. Lifecycle order carries the state: onAttach sets
 * listener and onCreateView fills binding from the rate layout. onViewCreated reads binding to
 * wire the buttons and start the image load, and onDestroyView clears listener.
 */
package app.ratedialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.button.MaterialButton;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

import com.pelridex.mersal.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;

import databinding.EnjoyingBinding;

import androidx.fragment.app.DialogFragment;

import listener.OptionListener;

public final class RateDialog extends DialogFragment {
    public static final int INIT_FLAG = 0;
    /**
     * Cast from the host context in onAttach; null once the view is destroyed.
     */
    public OptionListener listener;
    /**
     * Reuses the EnjoyingBinding holder for the rate layout's image and two buttons.
     */
    public EnjoyingBinding binding;
    /**
     * One FitCenter-based transformation per dialog, used on WebP results of the image load.
     */
    public final WebpDrawableTransformation webpTransformation = new WebpDrawableTransformation(new FitCenter());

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
        // A failure while logging the tag is swallowed so that the dialog still gets its handlers.
        try {
            Intrinsics.checkNotNull(message);
            Log.v("com.pelridex.mersal", message);
        } catch (Exception unused) {
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // With cancel disabled, the dialog stays up until a button dismisses it.
            dialog2.setCancelable(false);
        }
        EnjoyingBinding enjoyingBinding = this.binding;
        Intrinsics.checkNotNull(enjoyingBinding);
        // The settings button gets choice 0, reported as true.
        enjoyingBinding.settingsButton.setOnClickListener(new RateClickListener(this, 0));
        EnjoyingBinding enjoyingBinding1 = this.binding;
        Intrinsics.checkNotNull(enjoyingBinding1);
        // The no button gets choice 1, reported as false.
        enjoyingBinding1.noButton.setOnClickListener(new RateClickListener(this, 1));
        // Glide ties the request to this fragment, so it is paused or cleared along with it.
        RequestManager requestManager = Glide.with(this);
        // Asset URI: please.webp is read from the assets folder packaged with the app.
        Uri uri = Uri.parse("file:///android_asset/please.webp");
        RequestBuilder builder = requestManager.as(Drawable.class);
        RequestBuilder loaded = builder.load(uri);
        // Resource URIs get the theme and signature applied before the WebP transformation.
        RequestBuilder requestBuilder = (RequestBuilder) loaded
                .optionalTransform(WebpDrawable.class, this.webpTransformation);
        EnjoyingBinding enjoyingBinding2 = this.binding;
        Intrinsics.checkNotNull(enjoyingBinding2);
        // The load starts here, and its result goes to the image view held by binding.
        requestBuilder.into(enjoyingBinding2.imageView);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_rate, container, false);
        // For example, a layout with the guideline but no imageView stops at the imageView lookup,
        // and missingId then names imageView.
        int missingId = R.id.guideline44;
        if ((Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline44) != null) {
            missingId = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView != null) {
                missingId = R.id.noButton;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.noButton);
                if (materialButton != null) {
                    missingId = R.id.rationaleText;
                    // The rationale text is required but not stored in the binding.
                    if ((TextView) ViewBindings.findChildViewById(rootView, R.id.rationaleText) != null) {
                        missingId = R.id.settingsButton;
                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.settingsButton);
                        if (materialButton2 != null) {
                            this.binding = new EnjoyingBinding((ConstraintLayout) rootView, imageView, materialButton, materialButton2, 2);
                            return rootView;
                        }
                    }
                }
            }
        }
        // Names the first required child that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // From now on, late clicks only dismiss.
        this.listener = null;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Attach fails with a RuntimeException if the host lacks OptionListener.
        if (context instanceof OptionListener) {
            this.listener = (OptionListener) context;
            return;
        }
        throw new RuntimeException(context + " must implement OptionListener");
    }
}
