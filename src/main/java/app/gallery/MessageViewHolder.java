package app.gallery;

import android.content.Context;
import android.os.Build;
import android.util.Log;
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

/**
 * Holder for one message card; whether messages get a line limit is decided once per holder from
 * the device.
 */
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
        Intrinsics.checkNotNull(view);
        View findViewById = view.findViewById(R.id.message_item);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.message_item)");
        this.messageText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.new_message_tag);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.new_message_tag)");
        this.newTag = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.message_category);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.message_category)");
        this.categoryText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.copy_button);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.copy_button)");
        this.copyButton = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.favorite_button);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.favorite_button)");
        this.favoriteButton = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(R.id.share_button);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.share_button)");
        this.shareButton = (ImageView) findViewById6;
        View findViewById7 = view.findViewById(R.id.share_wa_button);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.share_wa_button)");
        this.shareWaButton = (ImageView) findViewById7;
        View findViewById8 = view.findViewById(R.id.edit_button);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.edit_button)");
        this.editButton = (ImageView) findViewById8;
        View findViewById9 = view.findViewById(R.id.bg_button);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.id.bg_button)");
        this.bgButton = (ImageView) findViewById9;
        View findViewById10 = view.findViewById(R.id.bookmark_button);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "itemView.findViewById(R.id.bookmark_button)");
        this.bookmarkButton = (ImageView) findViewById10;
        int mode = AppPrefsKt.mode;
        // These device models on API 28 get a line limit on messages
        boolean limited = false;
        try {
            for (String str : (List<String>) CollectionsKt.listOf(new String[]{"L413DL", "j4primelte", "LMX220MA"})) {
                // A match on either Build.DEVICE or Build.MODEL counts, but only on SDK 28.
                if ((Intrinsics.areEqual(Build.DEVICE, str) || Intrinsics.areEqual(Build.MODEL, str)) && Build.VERSION.SDK_INT == 28) {
                    limited = true;
                    break;
                }
            }
        } catch (Exception e) {
        }
        this.limitLines = limited;
        this.listener = itemClickListener;
        this.copyButton.setOnClickListener(new MessageActionClickListener(itemClickListener, this, 0));
        this.shareButton.setOnClickListener(new MessageActionClickListener(itemClickListener, this, 1));
        this.shareWaButton.setOnClickListener(new MessageActionClickListener(itemClickListener, this, 2));
        this.editButton.setOnClickListener(new MessageActionClickListener(itemClickListener, this, 3));
        this.bgButton.setOnClickListener(new MessageActionClickListener(itemClickListener, this, 4));
        this.categoryText.setOnClickListener(new MessageActionClickListener(itemClickListener, this, 5));
    }

    /**
     * Visibility is set in every listType branch, since a recycled holder may carry settings from
     * another list type.
     */
    public final void bind(ItemView itemView, int listType, boolean showWa, boolean showBg) {
        try {
            this.bgButton.setVisibility(showBg ? 0 : 8);
            this.shareWaButton.setVisibility(showWa ? 0 : 8);
            // Limited devices cap messages at 12 lines; others reset to unlimited so a recycled
            // holder does not keep a cap.
            if (this.limitLines) {
                this.messageText.setMaxLines(12);
            } else {
                this.messageText.setMaxLines(Integer.MAX_VALUE);
            }
        } catch (Exception e) {
        }
        // Toggle listeners are rebuilt per bind so they act on the item now shown.
        this.bookmarkButton.setOnClickListener(new ItemToggleListener(itemView, this, 2));
        this.favoriteButton.setOnClickListener(new ItemToggleListener(itemView, this, 3));
        if (itemView.getScale()) {
            try {
                Log.v("com.example.app", "ScaleMessage");
            } catch (Exception e) {
            }
            this.itemView.startAnimation(AnimationUtils.loadAnimation(this.itemView.getContext(), R.anim.smooth_scale));
            itemView.setScale(false);
        }
        this.categoryText.setText(String.valueOf(itemView.getName()));
        this.messageText.setText(itemView.getText());
        Context context = this.itemView.getContext();
        if (context != null) {
            TextView textView = this.messageText;
            Float fontSize = AppPrefsKt.getFontSize(context);
            // Font size must be stored whenever a context exists; a null value throws here.
            Intrinsics.checkNotNull(fontSize);
            textView.setTextSize(2, fontSize.floatValue());
        }
        this.favoriteButton.setImageResource(itemView.getIsFavorite() ? R.drawable.heart : R.drawable.twotone_favorite_24);
        this.bookmarkButton.setImageResource(itemView.getIsBookmarked() ? R.drawable.bookmark_red : R.drawable.ic_baseline_bookmark_border_24);
        // The new tag never shows for listType 2, and types 3, 5 and 7 hide it again below.
        if (!itemView.isNew() || listType == 2) {
            this.newTag.setVisibility(4);
        } else {
            this.newTag.setVisibility(0);
        }
        // Only type 5 hides the favourite button and shows edit, so every other type resets them.
        this.favoriteButton.setVisibility(0);
        this.editButton.setVisibility(8);
        // Types 1 and 5 return early; 3 and 7 break to the final step that hides the new tag;
        // types 2, 4, 6 and others only show the category and hide the bookmark.
        switch (listType - 1) {
            case 0:
                this.categoryText.setVisibility(4);
                this.bookmarkButton.setVisibility(0);
                return;
            case 2:
                this.categoryText.setVisibility(0);
                this.bookmarkButton.setVisibility(8);
                break;
            case 4:
                this.categoryText.setVisibility(0);
                this.favoriteButton.setVisibility(8);
                this.bookmarkButton.setVisibility(4);
                this.newTag.setVisibility(4);
                this.editButton.setVisibility(0);
                return;
            case 6:
                this.categoryText.setVisibility(0);
                this.bookmarkButton.setVisibility(4);
                break;
            default:
                this.categoryText.setVisibility(0);
                this.bookmarkButton.setVisibility(4);
                return;
        }
        this.newTag.setVisibility(4);
    }
}
