/*
 * Tells ListAdapter how to match and compare rows for three item kinds, picked by the mode given
 * at construction. The mode must match what the adapter's list holds, or the casts fail.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.model.Category;
import app.model.ItemView;
import app.model.SearchTrendModel;

public final class DiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int mode;

    public DiffCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Mode 0 matches categories by ID with equals, mode 1 matches ItemView by getID with ==,
        // and any other value matches trends by title.
        switch (mode) {
            case 0:
                return ((Category) oldItem).getID().equals(((Category) newItem).getID());
            case 1:
                return ((ItemView) oldItem).getID() == ((ItemView) newItem).getID();
            default:
                return ((SearchTrendModel) oldItem).getTitle().equals(((SearchTrendModel) newItem).getTitle());
        }
    }

    /** All three kinds are data classes, so equal fields mean an unchanged row. */
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

}
