package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionType;
import app.gallery.CategoryViewHolder;
import app.gallery.SearchTrendViewHolder;
import app.ui.listener.ItemClickListener;

/**
 * Row tap of a category (kind 4) or a search trend (kind 5): reports SELECT for the row's position.
 */
public final class ViewClickListener implements View.OnClickListener {
    private final RecyclerView.ViewHolder holder;
    private final int kind;

    public ViewClickListener(RecyclerView.ViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 4 is cast to SearchTrendViewHolder. A holder of another type throws
        // ClassCastException.
        ItemClickListener listener = kind == 4 ? ((CategoryViewHolder) holder).listener : ((SearchTrendViewHolder) holder).listener;
        // Read at click time, so moved rows report their new position. It is
        // RecyclerView.NO_POSITION (-1) while the row is unbound.
        listener.onItemClick(holder.getBindingAdapterPosition(), ActionType.SELECT);
    }
}
