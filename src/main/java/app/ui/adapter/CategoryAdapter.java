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



/**
 * List adapter for categories; item comparison is delegated to DiffCallback mode 0.
 */
public final class CategoryAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    public final AppCompatActivity host;
    public final ItemClickListener onItemClickListener;

    /**
     * Both parameters are typed HomeActivity, so the host used for image loading must also
     * implement ItemClickListener.
     */
    public CategoryAdapter(HomeActivity f, HomeActivity onItemClickListener) {
        super(new DiffCallback(0));
        Intrinsics.checkNotNullParameter(f, "packsFragment");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.host = f;
        this.onItemClickListener = onItemClickListener;
    }

    public CategoryAdapter(HomeActivity host) {
        this(host, host);
    }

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
        CategoryViewHolder catHolder = (CategoryViewHolder) holder;

        CategoryViewHolder categogryViewHolder = catHolder;
        TextView newCountsText = catHolder.newCountsText;
        AppCompatActivity f = this.host;
        Intrinsics.checkNotNullParameter(f, "f");

        try {
            // A cover value of exactly "0" means no cover, so the launcher icon is shown instead
            // of a network load.
            if ("0".equals(category.getCoverImage())) {
                ImageView imageView = categogryViewHolder.image;
                RequestManager requestManager = Glide.with(f);
                Integer drawable = R.mipmap.ic_launcher;
                RequestBuilder builder = requestManager.load(drawable);
                ((RequestBuilder) builder.centerCrop()).into(imageView);
            } else {
                ImageView imageView2 = categogryViewHolder.image;
                // cover URL is loaded with "http:" replaced by "https:"
                ((RequestBuilder) Glide.with(f).load(category.getCoverImage().replace("http:", "https:")).centerCrop()).into(imageView2);
            }

            categogryViewHolder.titleText.setText(category.getName());
            categogryViewHolder.countText.setText(String.valueOf(category.getItemsCount()));
            // A payload bind may have hidden the count, so a full bind shows it again.
            categogryViewHolder.countText.setVisibility(0);
            newCountsText.setText(String.valueOf(category.getNewItemsCount()) + "+");
            int newCounts = category.getNewItemsCount();
            // 0 and 8 are View.VISIBLE and View.GONE; the "+" badge disappears entirely when there
            // are no new items rather than keeping its space.
            int visibility = newCounts > 0 ? 0 : 8;
            newCountsText.setVisibility(visibility);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (position != -1) {
            Object item = this.getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "super.getItem(position)");
            Category category = (Category) item;

            CategoryViewHolder categogryViewHolder = (CategoryViewHolder) holder;

            TextView countText = categogryViewHolder.countText;
            TextView newCountsText = categogryViewHolder.newCountsText;
            AppCompatActivity f = this.host;
            Intrinsics.checkNotNullParameter(f, "f");

            try {
                if ("0".equals(category.getCoverImage())) {
                    ImageView imageView = categogryViewHolder.image;
                    RequestManager requestManager = Glide.with(f);
                    Integer drawable = R.mipmap.ic_launcher;
                    RequestBuilder builder = requestManager.load(drawable);
                    ((RequestBuilder) builder.centerCrop()).into(imageView);
                } else {
                    ImageView imageView2 = categogryViewHolder.image;
                    ((RequestBuilder) Glide.with(f).load(category.getCoverImage().replace("http:", "https:")).centerCrop()).into(imageView2);
                }

                countText.setText(String.valueOf(category.getItemsCount()));
                newCountsText.setText(String.valueOf(category.getNewItemsCount()) + "+");
                int visibility = category.getItemsCount() > 0 ? 0 : 8;
                countText.setVisibility(visibility);
                visibility = category.getNewItemsCount() > 0 ? 0 : 8;
                newCountsText.setVisibility(visibility);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
