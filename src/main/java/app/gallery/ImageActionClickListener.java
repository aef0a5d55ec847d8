/*
 * Turns a tap on one of an image card's controls into an ItemClickListener callback.
 * ImageViewHolder creates one instance per control, each with a fixed index. onClick maps that
 * index to an ActionType and passes the holder's binding-adapter position. The position is read at
 * tap time, not at construction, so it stays right after items are inserted, removed or moved.
 */
package app.gallery;

import android.view.View;

import app.action.ActionType;

import kotlin.jvm.internal.Intrinsics;

public final class ImageActionClickListener implements View.OnClickListener {
    /**
     * Chooses the action: 0 SHOW_CAT, 1 SAVE, 2 SHARE, 3 SHARE_WA, 4 SHARE_FB, 5 SHARE_INSTAGRAM,
     * and any other value SELECT.
     */
    public final int index;
    /**
     * The callback goes to this holder's own listener field, so taps reach the listener the holder
     * was built with.
     */
    public final ImageViewHolder holder;

    public ImageActionClickListener(ImageViewHolder imageViewHolder, int index) {
        this.index = index;
        this.holder = imageViewHolder;
    }

    /**
     * Reports the holder's adapter position together with the action; index 6, and any value above 5, falls to
     * SELECT.
     */
    @Override
    public final void onClick(View view) {
        int index = this.index;
        ImageViewHolder imageViewHolder = this.holder;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(imageViewHolder, "this$0");
                // If the holder is not bound to an adapter item when tapped,
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1), and that value
                // is passed on unchanged.
                imageViewHolder.listener.onItemClick(imageViewHolder.getBindingAdapterPosition(), ActionType.SHOW_CAT);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(imageViewHolder, "this$0");
                imageViewHolder.listener.onItemClick(imageViewHolder.getBindingAdapterPosition(), ActionType.SAVE);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(imageViewHolder, "this$0");
                imageViewHolder.listener.onItemClick(imageViewHolder.getBindingAdapterPosition(), ActionType.SHARE);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(imageViewHolder, "this$0");
                imageViewHolder.listener.onItemClick(imageViewHolder.getBindingAdapterPosition(), ActionType.SHARE_WA);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(imageViewHolder, "this$0");
                imageViewHolder.listener.onItemClick(imageViewHolder.getBindingAdapterPosition(), ActionType.SHARE_FB);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(imageViewHolder, "this$0");
                imageViewHolder.listener.onItemClick(imageViewHolder.getBindingAdapterPosition(), ActionType.SHARE_INSTAGRAM);
                return;
            default:
                Intrinsics.checkNotNullParameter(imageViewHolder, "this$0");
                imageViewHolder.listener.onItemClick(imageViewHolder.getBindingAdapterPosition(), ActionType.SELECT);
                return;
        }
    }
}
