/*
 * Holds one search-trend row: the constructor finds its single text view and keeps the click
 * listener. Unlike the other holders, the listener field is not final, and the holder attaches no
 * click handler itself.
 */
package app.gallery;

import android.view.View;
import android.widget.TextView;

import com.pelridex.mersal.R;

import app.ui.listener.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchTrendViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_SEARCH_TREND = 0;
    public final TextView trendText;
    public ItemClickListener listener;

    public SearchTrendViewHolder(View view, ItemClickListener itemClickListener) {
        super(view);
        Intrinsics.checkNotNullParameter(itemClickListener, "onItemClickListener");
        // Throws on a null view before the lookup; the listener is checked just before it.
        Intrinsics.checkNotNull(view);
        View trendTextView = view.findViewById(R.id.search_trend_text);
        Intrinsics.checkNotNullExpressionValue(trendTextView, "itemView.findViewById(R.id.search_trend_text)");
        this.trendText = (TextView) trendTextView;
        this.listener = itemClickListener;
    }
}
