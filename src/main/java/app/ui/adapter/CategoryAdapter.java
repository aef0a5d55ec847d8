/*
 * Shows a list of Category rows in a RecyclerView, using DiffCallback in mode 0 so rows are
 * matched by category ID when a new list is submitted. Each row is a CategoryViewHolder made from
 * the cat_view layout and given the click listener at creation. A full bind loads the cover with
 * Glide and fills the title, item count and new-items badge. A payload bind redoes the cover and
 * both counts but leaves the title as it was. Any exception during binding is printed and
 * swallowed, so a failing row stays partly filled instead of crashing the list.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.pelridex.mersal.R;

import app.gallery.CategoryViewHolder;
import app.model.Category;
import app.ui.listener.ItemClickListener;

import com.pelridex.mersal.activity.HomeActivity;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;



public final class CategoryAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    public final AppCompatActivity host;
    public final ItemClickListener onItemClickListener;

    /**
     * Both arguments must be non-null; checkNotNullParameter throws before any field is set. The
     * host is kept as the Glide lifecycle owner for image loads.
     */
    public CategoryAdapter(HomeActivity host, HomeActivity onItemClickListener) {
        super(new DiffCallback(0));
        Intrinsics.checkNotNullParameter(host, "packsFragment");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.host = host;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The same HomeActivity serves as host and click listener, which compiles only because
     * HomeActivity is an ItemClickListener.
     */
    public CategoryAdapter(HomeActivity host) {
        this(host, host);
    }

    /**
     * Narrows the item type for callers; a non-Category object in the submitted list fails here
     * with a ClassCastException.
     */
    @Override
    public Category getItem(int position) {
        return (Category) super.getItem(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_view, parent, false);
        return new CategoryViewHolder(view, onItemClickListener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "super.getItem(position)");
        Category category = (Category) item;
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

        TextView newCountsText = categoryViewHolder.newCountsText;
        AppCompatActivity host = this.host;
        Intrinsics.checkNotNullParameter(host, "f");

        try {
            // Comparing on the literal keeps this test from throwing when the cover is null; a
            // cover equal to "0" shows the launcher icon instead of a URL.
            if ("0".equals(category.getCoverImage())) {
                ImageView imageView = categoryViewHolder.image;
                RequestManager requestManager = Glide.with(host);
                Integer drawable = R.mipmap.ic_launcher;
                RequestBuilder builder = requestManager.load(drawable);
                ((RequestBuilder) builder.centerCrop()).into(imageView);
            } else {
                ImageView imageView = categoryViewHolder.image;
                // cover URL is loaded with "http:" replaced by "https:"
                ((RequestBuilder) Glide.with(host).load(category.getCoverImage().replace("http:", "https:")).centerCrop()).into(imageView);
            }

            categoryViewHolder.titleText.setText(category.getName());
            categoryViewHolder.countText.setText(String.valueOf(category.getItemsCount()));
            // A payload bind may have hidden the count, so a full bind shows it again.
            categoryViewHolder.countText.setVisibility(View.VISIBLE);
            // The badge text is the count followed by "+", e.g. 3 new items gives "3+".
            newCountsText.setText(String.valueOf(category.getNewItemsCount()) + "+");
            int newCounts = category.getNewItemsCount();
            // The "+" badge disappears entirely when there are no new items rather than keeping
            // its space.
            int visibility = newCounts > 0 ? View.VISIBLE : View.GONE;
            newCountsText.setVisibility(visibility);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        // An empty payload list means RecyclerView wants a full rebind, so the two-argument
        // overload does all the work.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (position != -1) {
            Object item = this.getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "super.getItem(position)");
            Category category = (Category) item;

            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

            TextView countText = categoryViewHolder.countText;
            TextView newCountsText = categoryViewHolder.newCountsText;
            AppCompatActivity host = this.host;
            Intrinsics.checkNotNullParameter(host, "f");

            try {
                if ("0".equals(category.getCoverImage())) {
                    ImageView imageView = categoryViewHolder.image;
                    RequestManager requestManager = Glide.with(host);
                    Integer drawable = R.mipmap.ic_launcher;
                    RequestBuilder builder = requestManager.load(drawable);
                    ((RequestBuilder) builder.centerCrop()).into(imageView);
                } else {
                    ImageView imageView = categoryViewHolder.image;
                    ((RequestBuilder) Glide.with(host).load(category.getCoverImage().replace("http:", "https:")).centerCrop()).into(imageView);
                }

                // The title is not set on this path, so a payload bind alone cannot change it.
                countText.setText(String.valueOf(category.getItemsCount()));
                newCountsText.setText(String.valueOf(category.getNewItemsCount()) + "+");
                // Unlike the full bind, the count is hidden when it is zero: itemsCount 0 gives
                // GONE, 5 gives VISIBLE with text "5".
                int visibility = category.getItemsCount() > 0 ? View.VISIBLE : View.GONE;
                countText.setVisibility(visibility);
                visibility = category.getNewItemsCount() > 0 ? View.VISIBLE : View.GONE;
                newCountsText.setVisibility(visibility);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
