/*
 * Binds the root ConstraintLayout, an image and two buttons of an inflated layout into fields,
 * using BindingViews.inflate to inflate and BindingViews.require to look up each view. Both
 * inflate overloads end in bind, which checks four ids before building the binding. A missing id
 * throws instead of leaving a null field.
 */
package databinding;

import static databinding.BindingViews.require;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.pelridex.mersal.R;

/**
 * View binding of layout fragment_enjoying; fragment_invite and fragment_rate have the same views
 * and are bound by it too.
 */
public final class EnjoyingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imageView;
    public final MaterialButton noButton;
    public final MaterialButton settingsButton;

    /** layout: 0 fragment_enjoying, 1 fragment_invite, 2 fragment_rate (the views are the same). */
    public EnjoyingBinding(ConstraintLayout rootView, ImageView imageView, MaterialButton noButton,
            MaterialButton settingsButton, int layout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.noButton = noButton;
        this.settingsButton = settingsButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnjoyingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root stands alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnjoyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return bind(BindingViews.inflate(inflater, R.layout.fragment_enjoying, parent, attachToParent));
    }

    @NonNull
    public static EnjoyingBinding bind(@NonNull View rootView) {
        // The guideline and rationale text are checked for presence only. require throws
        // NullPointerException naming the missing id, so a layout without them fails here.
        require(rootView, R.id.guideline44);
        ImageView imageView = require(rootView, R.id.imageView);
        MaterialButton noButton = require(rootView, R.id.noButton);
        require(rootView, R.id.rationaleText);
        // The cast assumes the layout's root is a ConstraintLayout; any other root throws
        // ClassCastException.
        return new EnjoyingBinding((ConstraintLayout) rootView, imageView, noButton,
                require(rootView, R.id.settingsButton), 0);
    }
}
