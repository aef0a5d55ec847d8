package databinding;

import static databinding.BindingViews.require;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelridex.mersal.R;
import com.pelridex.mersal.views.FastScroller;

/**
 * View binding of layout activity_items_of_cat2. Callers name some views twice: toolbar is
 * itemsToolbar, recyclerView is itemsRecyclerView, and chipGroup is ch, the sub-category chips.
 */
public final class ActivityItemsOfCatBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout adViewContainer;
    public final ChipGroup ch;
    public final ChipGroup ch2;
    public final ChipGroup chipGroup;
    public final Chip chip2;
    public final Chip chip3;
    public final HorizontalScrollView chipScroll;
    public final FastScroller fastscroller;
    public final ConstraintLayout filterPanel;
    public final RecyclerView itemsRecyclerView;
    public final RecyclerView recyclerView;
    public final Toolbar itemsToolbar;
    public final Toolbar toolbar;
    public final AppBarLayout mainAppBar;
    public final TextView noData;
    public final CircularProgressIndicator progressBar;
    public final TextView subLabel;

    private ActivityItemsOfCatBinding(View rootView) {
        adViewContainer = require(rootView, R.id.ad_view_container);
        ch = chipGroup = require(rootView, R.id.ch);
        ch2 = require(rootView, R.id.ch2);
        chip2 = require(rootView, R.id.chip2);
        chip3 = require(rootView, R.id.chip3);
        chipScroll = require(rootView, R.id.chipScroll);
        fastscroller = require(rootView, R.id.fastscroller);
        filterPanel = require(rootView, R.id.filterPanel);
        itemsRecyclerView = recyclerView = require(rootView, R.id.itemsRecyclerView);
        itemsToolbar = toolbar = require(rootView, R.id.itemsToolbar);
        mainAppBar = require(rootView, R.id.main_app_bar);
        noData = require(rootView, R.id.no_data);
        progressBar = require(rootView, R.id.progressBar);
        subLabel = require(rootView, R.id.subLabel);
        this.rootView = (ConstraintLayout) rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityItemsOfCatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityItemsOfCatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return bind(BindingViews.inflate(inflater, R.layout.activity_items_of_cat2, parent, attachToParent));
    }

    @NonNull
    public static ActivityItemsOfCatBinding bind(@NonNull View rootView) {
        return new ActivityItemsOfCatBinding(rootView);
    }
}
