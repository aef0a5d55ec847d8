package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelridex.mersal.R;

import n7.y_2;

import o1.k0_2;
import o1.q1_2;

import app.click.ViewClickListener;

import app.model.SearchTrend;

import app.gallery.SearchTrendViewHolder;

import app.ui.listener.ItemClickListener;

/**
 * Adapter for search trend chips, compared with DiffCallback mode 2.
 */
public final class TrendAdapter extends k0_2 {

    public final ItemClickListener onItemClickListener;

    public TrendAdapter(ItemClickListener onItemClickListener) {
        super(new DiffCallback(2));

        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public final q1_2 h(RecyclerView parent, int viewType) {
        y_2.l(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_trend_item, parent, false);
        return new SearchTrendViewHolder(view, (onItemClickListener));
    }

    @Override
    public final void f(q1_2 holder, int position) {
        // Skips holders with no bound position instead of indexing the list with -1.
        if (position == -1) return;

        Object item = this.c.f.get(position);
        y_2.k(item, "super.getItem(position)");
        SearchTrend trend = (SearchTrend) item;

        try {
            SearchTrendViewHolder viewHolder = (SearchTrendViewHolder) holder;
            viewHolder.trendText.setText(trend.getTitle());
            // The click handler wraps the holder, so it is reset on every bind to follow
            // recycling.
            viewHolder.a.setOnClickListener(new ViewClickListener(viewHolder, 5));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
