/*
 * Forwards a tap on a message card's action button to an ItemClickListener as an adapter position
 * plus an ActionType. MessageViewHolder creates one instance per button and passes both its
 * listener and itself. onClick reads the holder's binding-adapter position at tap time, so moved
 * items report their current place. The listener is held here directly, not read back from the
 * holder.
 */
package app.gallery;

import android.view.View;

import app.action.ActionType;
import app.ui.listener.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One class serves every message action button; the index chosen at construction selects which
 * ActionType is reported for the holder's adapter position.
 */
public final class MessageActionClickListener implements View.OnClickListener {
    /**
     * Mapping: 0 COPY, 1 SHARE, 2 SHARE_WA, 3 EDIT, 4 SHARE_MESSENGER, and any other value
     * SHOW_CAT. MessageViewHolder gives the background button 4 and the category text 5.
     */
    public final int index;
    public final ItemClickListener listener;
    public final MessageViewHolder holder;

    public MessageActionClickListener(ItemClickListener itemClickListener, MessageViewHolder messageViewHolder, int index) {
        this.index = index;
        this.listener = itemClickListener;
        this.holder = messageViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        // Typed as a plain ViewHolder because only getBindingAdapterPosition is needed from it.
        RecyclerView.ViewHolder holder = this.holder;
        ItemClickListener itemClickListener = this.listener;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(itemClickListener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // An unbound holder yields RecyclerView.NO_POSITION (-1), which is forwarded as
                // is; each branch reports the action picked at construction.
                itemClickListener.onItemClick(holder.getBindingAdapterPosition(), ActionType.COPY);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(itemClickListener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                itemClickListener.onItemClick(holder.getBindingAdapterPosition(), ActionType.SHARE);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(itemClickListener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                itemClickListener.onItemClick(holder.getBindingAdapterPosition(), ActionType.SHARE_WA);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(itemClickListener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                itemClickListener.onItemClick(holder.getBindingAdapterPosition(), ActionType.EDIT);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(itemClickListener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                itemClickListener.onItemClick(holder.getBindingAdapterPosition(), ActionType.SHARE_MESSENGER);
                return;
            default:
                Intrinsics.checkNotNullParameter(itemClickListener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                itemClickListener.onItemClick(holder.getBindingAdapterPosition(), ActionType.SHOW_CAT);
                return;
        }
    }
}
