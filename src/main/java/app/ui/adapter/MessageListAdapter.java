/*
 * Shows ItemView rows in two layouts: view type 1 gets a full-width photo row (ImageViewHolder)
 * and any other type a message row (MessageViewHolder). The type comes from each item, and
 * DiffCallback mode 1 matches rows by ID. A full bind hands the item and the adapter's display
 * flags to the holder's own bind method. A payload bind, started by updateItem, only redraws the
 * favourite and bookmark icons and reattaches their click listeners, leaving the rest of the row
 * untouched. The display flags are final; only lastId can change after construction.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridex.mersal.R;

import java.util.List;

import app.action.AppPrefsKt;

import kotlin.jvm.internal.Intrinsics;


import app.activity.tasks.BaseActivity;

import app.model.ItemView;

import app.gallery.MessageViewHolder;
import app.gallery.ImageViewHolder;
import app.gallery.PhotoToggleListener;
import app.gallery.ItemToggleListener;

import app.ui.listener.ItemClickListener;

public final class MessageListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    public final Activity activity;
    public final ItemClickListener onItemClickListener;
    public final int listType;
    public final boolean showCounts;
    public final boolean showHeader;
    public final boolean compact;
    public final boolean showDivider;
    /**
     * Mutable and read on every photo-row bind, so a change shows up only on rows bound
     * afterwards.
     */
    public long lastId;

    public MessageListAdapter(
            BaseActivity host,
            ItemClickListener onItemClickListener,
            int listType, boolean showCount, boolean showHeader, boolean isCompact,
            boolean isDividerShow) {

        super(new DiffCallback(1));
        Intrinsics.checkNotNullParameter(host, "f");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        // A listType of 0 is rejected at construction by throwing NullPointerException.
        if (listType == 0) throw new NullPointerException("listType");
        this.activity = host;
        this.onItemClickListener = onItemClickListener;
        this.listType = listType;
        this.showCounts = showCount;

        this.showHeader = showHeader;
        this.compact = isCompact;
        this.showDivider = isDividerShow;
    }

    /** The items-of-category list (listType 1); share icons follow the installed apps. */
    public <T extends BaseActivity & ItemClickListener> MessageListAdapter(T activity) {
        // Each of the four flags is the result of isPackageEnabled on one package name, taken in
        // order as showCounts, showHeader, compact and showDivider.
        this(activity, activity, 1, AppPrefsKt.isPackageEnabled(activity, "com.facebook.katana"),
                AppPrefsKt.isPackageEnabled(activity, "com.facebook.orca"), AppPrefsKt.isPackageEnabled(activity, "com.whatsapp"),
                AppPrefsKt.isPackageEnabled(activity, "com.instagram.android"));
    }

    /** Redraws the favourite and bookmark icons of the row at position. */
    public final void updateItem(int position, ItemView item) {
        // Passing the item as payload makes RecyclerView call the three-argument onBindViewHolder
        // with a non-empty list, so only the icons are redrawn.
        notifyItemChanged(position, item);
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is taken from the item itself, so it must be one of the values onCreateViewHolder
        // and onBindViewHolder know how to handle.
        return this.getItemAt(position).getItemType();
    }

    public final ItemView getItemAt(int position) {
        Object item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "super.getItem(position)");

        return (ItemView) item;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view;
        RecyclerView.ViewHolder holder = null;

        // Any view type other than 1 falls through to the message layout, so this test and the
        // bind's test must stay in step.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_full_width, parent, false);
            holder = new ImageViewHolder(view, onItemClickListener);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item, parent, false);
            holder = new MessageViewHolder(view, onItemClickListener);
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips NO_POSITION, when the holder no longer maps to an item.
        if (position == -1) return;
        ItemView item = this.getItemAt(position);

        int type = this.getItemViewType(position);
        try {
            // The cast must match the holder made in onCreateViewHolder; both branches test type 1 the same way.
            if (type == 1) {
                ((ImageViewHolder) holder).bind(item, this.activity, this.listType, this.lastId,
                        this.showCounts, this.showDivider, this.compact);
            } else {
                ((MessageViewHolder) holder).bind(item, this.listType, this.compact, this.showHeader);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        ItemView item = this.getItemAt(position);

        if (position == -1) {
            return;
        }

        int type = this.getItemViewType(position);
        // Outline icons are the defaults for an item that is not bookmarked or not a favourite.
        int ico = R.drawable.ic_baseline_bookmark_border_24;
        int icoFav = R.drawable.twotone_favorite_24;
        // Only types 1 and 2 are handled here; a row of any other type gets no update from a
        // payload bind.
        if (type == 1) {
            ImageViewHolder imageViewHolder = ((ImageViewHolder) holder);
            int src = item.getIsFavorite() ? R.drawable.heart : icoFav;

            imageViewHolder.favoriteIcon.setImageResource(src);
            src = item.getIsBookmarked() ? R.drawable.bookmark_red : ico;

            imageViewHolder.bookmarkButton.setImageResource(src);
            // Listeners are rebuilt with the current item so a tap toggles the latest object; the
            // third argument is 0 for the bookmark button and 1 for the favourite.
            imageViewHolder.bookmarkButton.setOnClickListener(
                    new PhotoToggleListener(item, imageViewHolder, 0)
            );
            imageViewHolder.favoriteIcon.setOnClickListener(
                    new PhotoToggleListener(item, imageViewHolder, 1)
            );
        } else if (type == 2) {

            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;


            int src = item.getIsFavorite() ? R.drawable.heart : icoFav;

            messageViewHolder.bookmarkButton.setOnClickListener(new ItemToggleListener(item, messageViewHolder, 0));
            messageViewHolder.favoriteButton.setOnClickListener(new ItemToggleListener(item, messageViewHolder, 1));

            messageViewHolder.favoriteButton.setImageResource(src);
            src = item.getIsBookmarked() ? R.drawable.bookmark_red : ico;

            messageViewHolder.bookmarkButton.setImageResource(src);
        }
    }
}
