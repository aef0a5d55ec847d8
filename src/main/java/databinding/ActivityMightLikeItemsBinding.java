package databinding;

import static databinding.BindingViews.require;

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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelridex.mersal.R;
import com.pelridex.mersal.views.FastScroller;

/**
 * View binding of layout activity_ran. Layout activity_new_items has the same views; its binding,
 * {@link ActivityNewItemsBinding}, is this one with the new-items layout.
 */
public class ActivityMightLikeItemsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout adViewContainer;
    public final ChipGroup ch2;
    public final Chip chip2;
    public final Chip chip3;
    public final CoordinatorLayout cord;
    public final FastScroller fastscroller;
    public final ConstraintLayout filterPanel;
    public final RecyclerView itemsRecyclerView;
    public final Toolbar itemsToolbar;
    public final AppBarLayout mainAppBar;
    public final CollapsingToolbarLayout mainCol;
    public final TextView noData;
    public final CircularProgressIndicator progressBar;

    ActivityMightLikeItemsBinding(ConstraintLayout rootView, FrameLayout adViewContainer, ChipGroup ch2, Chip chip2,
            Chip chip3, CoordinatorLayout cord, FastScroller fastscroller, ConstraintLayout filterPanel,
            RecyclerView itemsRecyclerView, Toolbar itemsToolbar, AppBarLayout mainAppBar,
            CollapsingToolbarLayout mainCol, TextView noData, CircularProgressIndicator progressBar) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.ch2 = ch2;
        this.chip2 = chip2;
        this.chip3 = chip3;
        this.cord = cord;
        this.fastscroller = fastscroller;
        this.filterPanel = filterPanel;
        this.itemsRecyclerView = itemsRecyclerView;
        this.itemsToolbar = itemsToolbar;
        this.mainAppBar = mainAppBar;
        this.mainCol = mainCol;
        this.noData = noData;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMightLikeItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMightLikeItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return bind(BindingViews.inflate(inflater, R.layout.activity_ran, parent, attachToParent));
    }

    @NonNull
    public static ActivityMightLikeItemsBinding bind(@NonNull View rootView) {
        return new ActivityMightLikeItemsBinding((ConstraintLayout) rootView,
                require(rootView, R.id.ad_view_container), require(rootView, R.id.ch2),
                require(rootView, R.id.chip2), require(rootView, R.id.chip3), require(rootView, R.id.cord),
                require(rootView, R.id.fastscroller), require(rootView, R.id.filterPanel),
                require(rootView, R.id.itemsRecyclerView), require(rootView, R.id.itemsToolbar),
                require(rootView, R.id.main_app_bar), require(rootView, R.id.main_col),
                require(rootView, R.id.no_data), require(rootView, R.id.progressBar));
    }
}
