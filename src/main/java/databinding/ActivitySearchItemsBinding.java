package databinding;

import static databinding.BindingViews.require;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelridex.mersal.R;

/** View binding of layout activity_search_items. */
public final class ActivitySearchItemsBinding implements ViewBinding {
    /**
     * Layout root; the cast in bind throws ClassCastException if the layout's root stops being a
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final RecyclerView itemsRecyclerView;
    public final TextView noData;
    public final CircularProgressIndicator progressBar;
    public final TextInputLayout searchBarLayout;
    public final TextInputEditText searchInput;
    public final MaterialToolbar searchToolbar;
    public final TextView trendTitle;
    public final RecyclerView trendsRecyclerView;

    /**
     * Private, so every instance comes from bind, after each view has been found.
     */
    private ActivitySearchItemsBinding(LinearLayout rootView, RecyclerView itemsRecyclerView, TextView noData,
            CircularProgressIndicator progressBar, TextInputLayout searchBarLayout, TextInputEditText searchInput,
            MaterialToolbar searchToolbar, TextView trendTitle, RecyclerView trendsRecyclerView) {
        this.rootView = rootView;
        this.itemsRecyclerView = itemsRecyclerView;
        this.noData = noData;
        this.progressBar = progressBar;
        this.searchBarLayout = searchBarLayout;
        this.searchInput = searchInput;
        this.searchToolbar = searchToolbar;
        this.trendTitle = trendTitle;
        this.trendsRecyclerView = trendsRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent: no layout params come from one, and the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return bind(BindingViews.inflate(inflater, R.layout.activity_search_items, parent, attachToParent));
    }

    @NonNull
    public static ActivitySearchItemsBinding bind(@NonNull View rootView) {
        // Each require throws NullPointerException naming the missing id, so a view removed from
        // the layout fails here rather than at first use. T is inferred from each constructor
        // parameter, so an id on a view of another class fails with a ClassCastException.
        return new ActivitySearchItemsBinding((LinearLayout) rootView, require(rootView, R.id.itemsRecyclerView),
                require(rootView, R.id.no_data), require(rootView, R.id.progressBar),
                require(rootView, R.id.searchBarLayout), require(rootView, R.id.searchInput),
                require(rootView, R.id.search_toolbar), require(rootView, R.id.trendTitle),
                require(rootView, R.id.trendsRecyclerView));
    }
}
