package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.pelridex.mersal.R;
import com.pelridex.mersal.activity.HomeActivity;

import app.gallery.CategoryViewHolder;
import app.model.Category;
import app.ui.listener.ItemClickListener;

import g.p_2;

import java.util.List;

import n7.y_2;

import o1.k0_2;
import o1.q1_2;

import wa.l_2;

/**
 * List adapter for categories; item comparison is delegated to DiffCallback mode 0.
 */
public final class CategoryAdapter extends k0_2 {

    public final p_2 host;
    public final ItemClickListener onItemClickListener;

    /**
     * Both parameters are typed HomeActivity, so the host used for image loading must also
     * implement ItemClickListener.
     */
    public CategoryAdapter(HomeActivity f, HomeActivity onItemClickListener) {
        super(new DiffCallback(0));
        y_2.l(f, "packsFragment");
        y_2.l(onItemClickListener, "onItemClickListener");
        this.host = f;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public final q1_2 h(RecyclerView parent, int viewType) {
        y_2.l(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_view, parent, false);
        return new CategoryViewHolder(view, onItemClickListener);
    }

    @Override
    public final void f(q1_2 holder, int position) {
        Object item = this.c.f.get(position);
        y_2.k(item, "super.getItem(position)");
        Category category = (Category) item;
        CategoryViewHolder catHolder = (CategoryViewHolder) holder;

        CategoryViewHolder categogryViewHolder = catHolder;
        TextView newCountsText = catHolder.newCountsText;
        p_2 f = this.host;
        y_2.l(f, "f");

        try {
            // A cover value of exactly "0" means no cover, so the launcher icon is shown instead
            // of a network load.
            if (y_2.c(category.getCoverImage(), "0")) {
                ImageView imageView = categogryViewHolder.image;
                RequestManager requestManager = Glide.b(f).c(f);
                Integer drawable = R.mipmap.ic_launcher;
                Context context = requestManager.b;
                Glide glide = requestManager.a;
                // The request builder is created by hand from the manager's Glide and context so a
                // drawable resource id can be loaded like a URL.
                RequestBuilder builder = new RequestBuilder(glide, requestManager, Drawable.class, context);
                ((RequestBuilder) builder.D(builder.I(drawable)).b()).G(imageView);
            } else {
                ImageView imageView2 = categogryViewHolder.image;
                // cover URL is loaded with "http:" replaced by "https:"
                ((RequestBuilder) Glide.b(f).c(f).g(l_2.j0(category.getCoverImage(), "http:", "https:")).b()).G(imageView2);
            }

            categogryViewHolder.titleText.setText(category.getName());
            categogryViewHolder.countText.setText(String.valueOf(category.getItemsCount()));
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
    public final void g(q1_2 holder, int position, List payloads) {
        y_2.l(payloads, "payloads");

        if (payloads.isEmpty()) {
            f(holder, position);
        } else if (position != -1) {
            Object item = this.c.f.get(position);
            y_2.k(item, "super.getItem(position)");
            Category category = (Category) item;

            CategoryViewHolder categogryViewHolder = (CategoryViewHolder) holder;

            TextView countText = categogryViewHolder.countText;
            TextView newCountsText = categogryViewHolder.newCountsText;
            p_2 f = this.host;
            y_2.l(f, "f");

            try {
                if (y_2.c(category.getCoverImage(), "0")) {
                    ImageView imageView = categogryViewHolder.image;
                    RequestManager requestManager = Glide.b(f).c(f);
                    Integer drawable = R.mipmap.ic_launcher;
                    Context context = requestManager.b;
                    Glide glide = requestManager.a;
                    RequestBuilder builder = new RequestBuilder(glide, requestManager, Drawable.class, context);
                    ((RequestBuilder) builder.D(builder.I(drawable)).b()).G(imageView);
                } else {
                    ImageView imageView2 = categogryViewHolder.image;
                    ((RequestBuilder) Glide.b(f).c(f).g(l_2.j0(category.getCoverImage(), "http:", "https:")).b()).G(imageView2);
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
