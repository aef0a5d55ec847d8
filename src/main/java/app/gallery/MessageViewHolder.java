/*
 * Holds and fills one text-message card. The constructor finds the views, decides once whether the
 * message line count is capped, and gives six buttons a MessageActionClickListener with indices 0
 * to 5. bind sets per-item state: button visibility from flags, the line cap, bookmark and
 * favourite toggles with ItemToggleListener, a one-off scale animation, text, font size from
 * AppPrefsKt, icons, and visibility by list type. Holders are recycled, so bind resets the
 * favourite and edit buttons before the list-type rules apply.
 */
package app.gallery;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelridex.mersal.R;

import java.util.List;

import app.action.AppPrefsKt;
import app.ui.listener.ItemClickListener;
import app.model.ItemView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import androidx.recyclerview.widget.RecyclerView;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView bgButton;
    public final ImageView bookmarkButton;
    public final TextView categoryText;
    public final ImageView copyButton;
    public final ImageView editButton;
    public final ImageView favoriteButton;
    public final boolean limitLines;
    public final ItemClickListener listener;
    public final TextView messageText;
    public final TextView newTag;
    public final ImageView shareButton;
    public final ImageView shareWaButton;

    public MessageViewHolder(View view, ItemClickListener itemClickListener) {
        super(view);
        Intrinsics.checkNotNullParameter(itemClickListener, "onItemClickListener");
        // Throws if the view is null, before any lookup is tried.
        Intrinsics.checkNotNull(view);
        View messageTextView = view.findViewById(R.id.message_item);
        Intrinsics.checkNotNullExpressionValue(messageTextView, "itemView.findViewById(R.id.message_item)");
        this.messageText = (TextView) messageTextView;
        View newTagView = view.findViewById(R.id.new_message_tag);
        Intrinsics.checkNotNullExpressionValue(newTagView, "itemView.findViewById(R.id.new_message_tag)");
        this.newTag = (TextView) newTagView;
        View categoryTextView = view.findViewById(R.id.message_category);
        Intrinsics.checkNotNullExpressionValue(categoryTextView, "itemView.findViewById(R.id.message_category)");
        this.categoryText = (TextView) categoryTextView;
        View copyView = view.findViewById(R.id.copy_button);
        Intrinsics.checkNotNullExpressionValue(copyView, "itemView.findViewById(R.id.copy_button)");
        this.copyButton = (ImageView) copyView;
        View favoriteView = view.findViewById(R.id.favorite_button);
        Intrinsics.checkNotNullExpressionValue(favoriteView, "itemView.findViewById(R.id.favorite_button)");
        this.favoriteButton = (ImageView) favoriteView;
        View shareView = view.findViewById(R.id.share_button);
        Intrinsics.checkNotNullExpressionValue(shareView, "itemView.findViewById(R.id.share_button)");
        this.shareButton = (ImageView) shareView;
        View shareWaView = view.findViewById(R.id.share_wa_button);
        Intrinsics.checkNotNullExpressionValue(shareWaView, "itemView.findViewById(R.id.share_wa_button)");
        this.shareWaButton = (ImageView) shareWaView;
        View editView = view.findViewById(R.id.edit_button);
        Intrinsics.checkNotNullExpressionValue(editView, "itemView.findViewById(R.id.edit_button)");
        this.editButton = (ImageView) editView;
        View bgView = view.findViewById(R.id.bg_button);
        Intrinsics.checkNotNullExpressionValue(bgView, "itemView.findViewById(R.id.bg_button)");
        this.bgButton = (ImageView) bgView;
        View bookmarkView = view.findViewById(R.id.bookmark_button);
        Intrinsics.checkNotNullExpressionValue(bookmarkView, "itemView.findViewById(R.id.bookmark_button)");
        this.bookmarkButton = (ImageView) bookmarkView;
        int mode = AppPrefsKt.mode;
        // These device models on API 28 get a line limit on messages
        boolean limited = false;
        try {
            // The cap applies when Build.DEVICE or Build.MODEL equals one of the three names and
            // the API level is exactly 28. The loop stops at the first match, and any exception
            // leaves the cap off.
            for (String str : (List<String>) CollectionsKt.listOf(new String[]{"L413DL", "j4primelte", "LMX220MA"})) {
                if ((Intrinsics.areEqual(Build.DEVICE, str) || Intrinsics.areEqual(Build.MODEL, str)) && Build.VERSION.SDK_INT == 28) {
                    limited = true;
                    break;
                }
            }
        } catch (Exception e) {
        }
        // Depends only on the device, so every holder on a given device gets the same value.
        this.limitLines = limited;
        this.listener = itemClickListener;
        // Indices must match MessageActionClickListener. The background button's 4 reports
        // SHARE_MESSENGER, and the category text's 5 falls to the default, SHOW_CAT.
        this.copyButton.setOnClickListener(new MessageActionClickListener(itemClickListener, this, 0));
        this.shareButton.setOnClickListener(new MessageActionClickListener(itemClickListener, this, 1));
        this.shareWaButton.setOnClickListener(new MessageActionClickListener(itemClickListener, this, 2));
        this.editButton.setOnClickListener(new MessageActionClickListener(itemClickListener, this, 3));
        this.bgButton.setOnClickListener(new MessageActionClickListener(itemClickListener, this, 4));
        this.categoryText.setOnClickListener(new MessageActionClickListener(itemClickListener, this, 5));
    }

    public final void bind(ItemView item, int listType, boolean showWa, boolean showBg) {
        try {
            this.bgButton.setVisibility(showBg ? View.VISIBLE : View.GONE);
            this.shareWaButton.setVisibility(showWa ? View.VISIBLE : View.GONE);
            if (this.limitLines) {
                // Twelve lines on the listed devices; Integer.MAX_VALUE elsewhere means no limit,
                // which also resets the view on every bind.
                this.messageText.setMaxLines(12);
            } else {
                this.messageText.setMaxLines(Integer.MAX_VALUE);
            }
        } catch (Exception e) {
        }
        // New listeners on every bind tie taps to the item now shown, not to one this recycled
        // holder showed before.
        this.bookmarkButton.setOnClickListener(new ItemToggleListener(item, this, 2));
        this.favoriteButton.setOnClickListener(new ItemToggleListener(item, this, 3));
        if (item.getScale()) {
            try {
                Log.v("com.example.app", "ScaleMessage");
            } catch (Exception e) {
            }
            this.itemView.startAnimation(AnimationUtils.loadAnimation(this.itemView.getContext(), R.anim.smooth_scale));
            // Cleared after the animation starts, so it plays once per item.
            item.setScale(false);
        }
        this.categoryText.setText(String.valueOf(item.getName()));
        this.messageText.setText(item.getText());
        Context context = this.itemView.getContext();
        if (context != null) {
            TextView textView = this.messageText;
            Float fontSize = AppPrefsKt.getFontSize(context);
            // Throws if the stored font size comes back null; nothing in bind catches it, so the
            // error reaches the caller.
            Intrinsics.checkNotNull(fontSize);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.floatValue());
        }
        this.favoriteButton.setImageResource(item.getIsFavorite() ? R.drawable.heart : R.drawable.twotone_favorite_24);
        this.bookmarkButton.setImageResource(item.getIsBookmarked() ? R.drawable.bookmark_red : R.drawable.ic_baseline_bookmark_border_24);
        // The tag shows only for new items and never for listType 2; the type rules below may hide
        // it again.
        if (!item.isNew() || listType == 2) {
            this.newTag.setVisibility(View.INVISIBLE);
        } else {
            this.newTag.setVisibility(View.VISIBLE);
        }
        // Only type 5 hides the favourite button and shows edit, so every other type resets them.
        this.favoriteButton.setVisibility(View.VISIBLE);
        this.editButton.setVisibility(View.GONE);
        // Cases are listType minus one. Type 1 hides the category text and shows the bookmark.
        // Type 3 shows the category, removes the bookmark, and falls out to hide the new tag. Type
        // 5 hides the favourite button and the tag and shows edit. Type 7 hides the bookmark and
        // the tag. Any other type shows the category, hides the bookmark, and leaves the tag as
        // set above.
        switch (listType - 1) {
            case 0:
                this.categoryText.setVisibility(View.INVISIBLE);
                this.bookmarkButton.setVisibility(View.VISIBLE);
                return;
            case 2:
                this.categoryText.setVisibility(View.VISIBLE);
                this.bookmarkButton.setVisibility(View.GONE);
                break;
            case 4:
                this.categoryText.setVisibility(View.VISIBLE);
                this.favoriteButton.setVisibility(View.GONE);
                this.bookmarkButton.setVisibility(View.INVISIBLE);
                this.newTag.setVisibility(View.INVISIBLE);
                this.editButton.setVisibility(View.VISIBLE);
                return;
            case 6:
                this.categoryText.setVisibility(View.VISIBLE);
                this.bookmarkButton.setVisibility(View.INVISIBLE);
                break;
            default:
                this.categoryText.setVisibility(View.VISIBLE);
                this.bookmarkButton.setVisibility(View.INVISIBLE);
                return;
        }
        // Reached only by the break in the listType 3 and 7 cases; every other case has already
        // returned.
        this.newTag.setVisibility(View.INVISIBLE);
    }
}
