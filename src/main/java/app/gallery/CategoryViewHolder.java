/*
 * Holds the views of one category row in a RecyclerView. The constructor finds the image, two
 * count labels and the title in the inflated row, keeps the item-click listener, and makes the
 * whole row tappable through ViewClickListener. The holder fills nothing itself: other code writes
 * to the public view fields when a row is bound.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelridex.mersal.R;

import app.click.ViewClickListener;
import app.ui.listener.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_CATEGORY = 0;
    public final ImageView image;
    public final TextView newCountsText;
    /**
     * Kept for the lifetime of the holder; the row's click handler is built from this holder, so
     * the listener must be set before that handler is attached below.
     */
    public final ItemClickListener listener;
    public final TextView countText;
    public final TextView titleText;

    public CategoryViewHolder(View itemView, ItemClickListener onItemClickListener) {
        super(itemView);
        // Both checks throw at construction if a null view or listener is passed, so a bad call
        // fails here instead of on the first tap.
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.listener = onItemClickListener;
        View imageView = itemView.findViewById(R.id.cat_image);
        // Each lookup is checked before the cast. A row layout that lacks this id fails at
        // construction, and an id that names a different view type fails at the cast.
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.cat_image)");
        this.image = (ImageView) imageView;
        View newCountsTextView = itemView.findViewById(R.id.imagesCatNewCounts);
        Intrinsics.checkNotNullExpressionValue(newCountsTextView, "itemView.findViewById(R.id.imagesCatNewCounts)");
        this.newCountsText = (TextView) newCountsTextView;
        View countTextView = itemView.findViewById(R.id.imagesCatCount);
        Intrinsics.checkNotNullExpressionValue(countTextView, "itemView.findViewById(R.id.imagesCatCount)");
        this.countText = (TextView) countTextView;
        View titleTextView = itemView.findViewById(R.id.imagesCatTitle);
        Intrinsics.checkNotNullExpressionValue(titleTextView, "itemView.findViewById(R.id.imagesCatTitle)");
        this.titleText = (TextView) titleTextView;
        // Any tap on the row is routed through ViewClickListener with selector 4.
        itemView.setOnClickListener(new ViewClickListener(this, 4));
    }
}
