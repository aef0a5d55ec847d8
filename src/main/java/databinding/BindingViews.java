package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/** The look-up that the view-binding classes share. */
public final class BindingViews {
    /**
     * Only static helpers; never instantiated.
     */
    private BindingViews() {
    }

    /** The view with this id under root; throws, as generated bindings do, when it is missing. */
    @NonNull
    public static <T extends View> T require(@NonNull View root, int id) {
        // The view type is not checked here; a wrong type fails with a cast at the caller.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /** Inflates a binding's layout, added to parent when attachToParent is true. */
    @NonNull
    public static View inflate(@NonNull LayoutInflater inflater, int layout, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false, so parent only supplies layout params and the call
        // returns the layout's own root rather than parent.
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return root;
    }
}
