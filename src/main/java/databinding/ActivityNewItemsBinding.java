package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelridex.mersal.R;
import com.pelridex.mersal.views.FastScroller;

/**
 * View binding of layout activity_new_items, which has the views of activity_ran; callers also
 * hold activity_ran's views in it.
 */
public final class ActivityNewItemsBinding extends ActivityMightLikeItemsBinding {

    /** layout: 0 activity_new_items, 1 activity_ran (the views are the same). */
    public ActivityNewItemsBinding(ConstraintLayout rootView, FrameLayout adViewContainer, ChipGroup ch2, Chip chip2,
            Chip chip3, CoordinatorLayout cord, FastScroller fastscroller, ConstraintLayout filterPanel,
            RecyclerView itemsRecyclerView, Toolbar itemsToolbar, AppBarLayout mainAppBar,
            CollapsingToolbarLayout mainCol, TextView noData, CircularProgressIndicator progressBar, int layout) {
        // All fields come from the parent binding and this class adds none, so the parent's
        // look-ups must hold for this layout's ids as well.
        super(rootView, adViewContainer, ch2, chip2, chip3, cord, fastscroller, filterPanel, itemsRecyclerView,
                itemsToolbar, mainAppBar, mainCol, noData, progressBar);
    }

    @NonNull
    public static ActivityNewItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no layout params from one and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated from activity_new_items but bound through the parent's bind, so both layouts
        // must keep the same view ids; a missing one throws there.
        return bind(BindingViews.inflate(inflater, R.layout.activity_new_items, parent, attachToParent));
    }

    @NonNull
    public static ActivityNewItemsBinding bind(@NonNull View rootView) {
        ActivityMightLikeItemsBinding b = ActivityMightLikeItemsBinding.bind(rootView);
        // The parent's root and views are passed on as they are, and layout is always 0 on this
        // path.
        return new ActivityNewItemsBinding(b.getRoot(), b.adViewContainer, b.ch2, b.chip2, b.chip3, b.cord,
                b.fastscroller, b.filterPanel, b.itemsRecyclerView, b.itemsToolbar, b.mainAppBar, b.mainCol,
                b.noData, b.progressBar, 0);
    }
}
