package databinding;

import static databinding.BindingViews.require;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.pelridex.mersal.R;

/** View binding of layout activity_home. */
public final class ActivityHomeBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final RecyclerView catsRecyclerView;
    public final Toolbar catsToolbar;
    public final MaterialCardView exitPanel;
    public final MaterialCardView itemsFavSection;
    public final MaterialCardView itemsNewSection;
    public final MaterialCardView itemsRandomSection;
    public final AppBarLayout mainAppBar;

    private ActivityHomeBinding(View rootView) {
        catsRecyclerView = require(rootView, R.id.cats_recycler_view);
        catsToolbar = require(rootView, R.id.cats_toolbar);
        exitPanel = require(rootView, R.id.exit_panel);
        itemsFavSection = require(rootView, R.id.items_fav_section);
        itemsNewSection = require(rootView, R.id.items_new_section);
        itemsRandomSection = require(rootView, R.id.items_random_section);
        mainAppBar = require(rootView, R.id.main_app_bar);
        this.rootView = (CoordinatorLayout) rootView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return bind(BindingViews.inflate(inflater, R.layout.activity_home, parent, attachToParent));
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        return new ActivityHomeBinding(rootView);
    }
}
