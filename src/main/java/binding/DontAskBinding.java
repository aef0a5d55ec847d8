/*
 * Holds the views of layout fragment_dont_ask_again for direct field access. Both inflate
 * overloads inflate the layout through BindingViews and pass the root to bind. bind looks up each
 * child by ID with require and passes the views to the constructor. The root view itself becomes
 * the root field.
 */
package binding;

import static databinding.BindingViews.require;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.pelridex.mersal.R;

import databinding.BindingViews;

/** View binding of layout fragment_dont_ask_again. */
public final class DontAskBinding implements ViewBinding {
    /**
     * Each view is assigned once in the constructor and never reassigned.
     */
    public final ConstraintLayout root;
    public final Guideline guideline4;
    public final MaterialButton noButton;
    public final TextView rationaleText;
    public final TextView rationaleTitle;
    public final MaterialButton settingsButton;

    /** layout: the number callers give this layout (8); there is one layout. */
    public DontAskBinding(ConstraintLayout root, Guideline guideline4, MaterialButton noButton, TextView rationaleText,
            TextView rationaleTitle, MaterialButton settingsButton, int layout) {
        this.root = root;
        this.guideline4 = guideline4;
        this.noButton = noButton;
        this.rationaleText = rationaleText;
        this.rationaleTitle = rationaleTitle;
        this.settingsButton = settingsButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Always returns the view that bind was given.
        return root;
    }

    @NonNull
    public static DontAskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DontAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, the inflated layout is attached to parent as part of
        // inflation.
        return bind(BindingViews.inflate(inflater, R.layout.fragment_dont_ask_again, parent, attachToParent));
    }

    @NonNull
    public static DontAskBinding bind(@NonNull View rootView) {
        // The root view must be a ConstraintLayout, or this cast throws ClassCastException. The
        // trailing 8 is the layout number described on the constructor.
        return new DontAskBinding((ConstraintLayout) rootView, require(rootView, R.id.guideline4),
                require(rootView, R.id.noButton), require(rootView, R.id.rationaleText),
                require(rootView, R.id.rationaleTitle), require(rootView, R.id.settingsButton), 8);
    }
}
