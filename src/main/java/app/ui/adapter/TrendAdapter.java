/*
 * Lists search trend titles, using DiffCallback mode 2 so rows are matched by title. Each row is a
 * SearchTrendViewHolder from the search_trend_item layout that shows the title and gets a fresh
 * click listener on every bind.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelridex.mersal.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.ListAdapter;

import app.click.ViewClickListener;

import app.model.SearchTrendModel;

import app.gallery.SearchTrendViewHolder;

import app.ui.listener.ItemClickListener;

public final class TrendAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    public final ItemClickListener onItemClickListener;

    public TrendAdapter(ItemClickListener onItemClickListener) {
        super(new DiffCallback(2));

        // No null check here, unlike the other adapters; the listener is handed to every holder
        // created.
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_trend_item, parent, false);
        return new SearchTrendViewHolder(view, onItemClickListener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips NO_POSITION rows before reading the item.
        if (position == -1) return;

        Object item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "super.getItem(position)");
        SearchTrendModel trend = (SearchTrendModel) item;

        try {
            SearchTrendViewHolder viewHolder = (SearchTrendViewHolder) holder;
            viewHolder.trendText.setText(trend.getTitle());
            // The listener is replaced on each bind so a recycled row never keeps the previous
            // trend's holder; 5 is passed to ViewClickListener unchanged.
            viewHolder.itemView.setOnClickListener(new ViewClickListener(viewHolder, 5));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
