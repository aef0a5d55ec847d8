package databinding;

import static databinding.BindingViews.require;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelridex.mersal.R;
import com.pelridex.mersal.views.FastScroller;

/** View binding of layout activity_fav_items. */
public final class ActivityFavItemsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final MaterialToolbar favToolbar;
    public final RecyclerView itemsRecyclerView;
    public final FastScroller fastscroller;
    public final CircularProgressIndicator progressBar;
    public final TextView noData;

    private ActivityFavItemsBinding(View rootView) {
        favToolbar = require(rootView, R.id.fav_toolbar);
        itemsRecyclerView = require(rootView, R.id.itemsRecyclerView);
        fastscroller = require(rootView, R.id.fastscroller);
        progressBar = require(rootView, R.id.progressBar);
        noData = require(rootView, R.id.no_data);
        this.rootView = (CoordinatorLayout) rootView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFavItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFavItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return bind(BindingViews.inflate(inflater, R.layout.activity_fav_items, parent, attachToParent));
    }

    @NonNull
    public static ActivityFavItemsBinding bind(@NonNull View rootView) {
        return new ActivityFavItemsBinding(rootView);
    }
}
