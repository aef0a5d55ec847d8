/*
 * Holds and fills one image card. The constructor finds the card's views, gives the title, save,
 * share, three per-network share icons and the photo each an ImageActionClickListener with its own
 * index, and picks one random placeholder colour for the holder's lifetime. bind runs for each
 * item shown: it sets share-icon visibility from flags, the bookmark and favourite icons and their
 * toggle listeners, and the photo height from the aspect ratio. It then loads the image with Glide
 * and sets title, new-tag and bookmark visibility by list type. Any exception inside bind is
 * printed and swallowed, leaving the card partly updated.
 */
package app.gallery;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelridex.mersal.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import app.ui.listener.ItemClickListener;
import app.model.ItemView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;



public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView bookmarkButton;
    /**
     * Colour-string resource ids used for the placeholder. The 32 entries hold each of c1 to c16
     * exactly twice, so every colour is equally likely to be picked.
     */
    public final List<Integer> colors;
    /**
     * Fixed at construction, so a recycled holder shows the same placeholder tint for every item
     * it displays.
     */
    public final int colorIndex;
    public final ImageView favoriteIcon;
    public final ItemClickListener listener;
    public final TextView newTag;
    public final ImageView photo;
    public final ImageView shareFbIcon;
    public final ImageView shareInstaIcon;
    public final ImageView shareWaIcon;
    public final TextView titleText;

    public ImageViewHolder(View itemView, ItemClickListener onItemClickListener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.listener = onItemClickListener;
        View photoView = itemView.findViewById(R.id.photo);
        Intrinsics.checkNotNullExpressionValue(photoView, "itemView.findViewById(R.id.photo)");
        this.photo = (ImageView) photoView;
        View titleTextView = itemView.findViewById(R.id.image_category_title);
        Intrinsics.checkNotNullExpressionValue(titleTextView, "itemView.findViewById(R.id.image_category_title)");
        this.titleText = (TextView) titleTextView;
        View newTagView = itemView.findViewById(R.id.new_image_tag);
        Intrinsics.checkNotNullExpressionValue(newTagView, "itemView.findViewById(R.id.new_image_tag)");
        this.newTag = (TextView) newTagView;
        View favoriteView = itemView.findViewById(R.id.favorite_image_icon);
        Intrinsics.checkNotNullExpressionValue(favoriteView, "itemView.findViewById(R.id.favorite_image_icon)");
        this.favoriteIcon = (ImageView) favoriteView;
        View saveView = itemView.findViewById(R.id.save_img_icon);
        Intrinsics.checkNotNullExpressionValue(saveView, "itemView.findViewById(R.id.save_img_icon)");
        // Kept as locals because only their click listeners are needed; bind never changes these
        // two icons.
        ImageView saveIcon = (ImageView) saveView;
        View shareView = itemView.findViewById(R.id.share_image_to_all);
        Intrinsics.checkNotNullExpressionValue(shareView, "itemView.findViewById(R.id.share_image_to_all)");
        ImageView shareIcon = (ImageView) shareView;
        View shareFbView = itemView.findViewById(R.id.share_image_to_fb_icon);
        Intrinsics.checkNotNullExpressionValue(shareFbView, "itemView.findViewById(R.id.share_image_to_fb_icon)");
        this.shareFbIcon = (ImageView) shareFbView;
        View shareWaView = itemView.findViewById(R.id.share_image_to_wa);
        Intrinsics.checkNotNullExpressionValue(shareWaView, "itemView.findViewById(R.id.share_image_to_wa)");
        this.shareWaIcon = (ImageView) shareWaView;
        View bookmarkView = itemView.findViewById(R.id.bookmark_button);
        Intrinsics.checkNotNullExpressionValue(bookmarkView, "itemView.findViewById(R.id.bookmark_button)");
        this.bookmarkButton = (ImageView) bookmarkView;
        View shareInstaView = itemView.findViewById(R.id.share_image_to_insta);
        Intrinsics.checkNotNullExpressionValue(shareInstaView, "itemView.findViewById(R.id.share_image_to_insta)");
        this.shareInstaIcon = (ImageView) shareInstaView;
        // These indices must match the switch in ImageActionClickListener; the photo's 6 falls to
        // its default and reports SELECT.
        this.titleText.setOnClickListener(new ImageActionClickListener(this, 0));
        saveIcon.setOnClickListener(new ImageActionClickListener(this, 1));
        shareIcon.setOnClickListener(new ImageActionClickListener(this, 2));
        this.shareWaIcon.setOnClickListener(new ImageActionClickListener(this, 3));
        this.shareFbIcon.setOnClickListener(new ImageActionClickListener(this, 4));
        this.shareInstaIcon.setOnClickListener(new ImageActionClickListener(this, 5));
        this.photo.setOnClickListener(new ImageActionClickListener(this, 6));
        this.colors = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.color.c1), Integer.valueOf(R.color.c7), Integer.valueOf(R.color.c8), Integer.valueOf(R.color.c9), Integer.valueOf(R.color.c10), Integer.valueOf(R.color.c11), Integer.valueOf(R.color.c2), Integer.valueOf(R.color.c3), Integer.valueOf(R.color.c4), Integer.valueOf(R.color.c5), Integer.valueOf(R.color.c6), Integer.valueOf(R.color.c12), Integer.valueOf(R.color.c2), Integer.valueOf(R.color.c3), Integer.valueOf(R.color.c4), Integer.valueOf(R.color.c5), Integer.valueOf(R.color.c6), Integer.valueOf(R.color.c7), Integer.valueOf(R.color.c8), Integer.valueOf(R.color.c9), Integer.valueOf(R.color.c10), Integer.valueOf(R.color.c13), Integer.valueOf(R.color.c14), Integer.valueOf(R.color.c15), Integer.valueOf(R.color.c16), Integer.valueOf(R.color.c1), Integer.valueOf(R.color.c11), Integer.valueOf(R.color.c12), Integer.valueOf(R.color.c13), Integer.valueOf(R.color.c14), Integer.valueOf(R.color.c15), Integer.valueOf(R.color.c16)});
        // Random placeholder colour for this holder
        IntRange range = new IntRange(0, ((Collection) this.colors).size() - 1);
        // The range is 0 to 31. nextInt throws IllegalArgumentException only for an empty range,
        // which is rethrown as NoSuchElementException; with this fixed list the range is never
        // empty.
        int index;
        try {
            index = RandomKt.nextInt(Random.Default, range);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
        this.colorIndex = index;
    }

    /**
     * activity must be a non-null AppCompatActivity. A null fails the checkNotNull, and another
     * type fails the cast; either is caught below and skips the image load and everything after
     * it. listType drives the visibility rules further down.
     */
    public final void bind(ItemView item, Activity activity, int listType, long elapsedMillis, boolean showFb, boolean showInsta, boolean showWa) {
        try {
            this.shareInstaIcon.setVisibility(showInsta ? View.VISIBLE : View.GONE);
            this.shareFbIcon.setVisibility(showFb ? View.VISIBLE : View.GONE);
            this.shareWaIcon.setVisibility(showWa ? View.VISIBLE : View.GONE);
            boolean isBookmarked = item.getIsBookmarked();
            ImageView bookmarkIcon = this.bookmarkButton;
            if (isBookmarked) {
                bookmarkIcon.setImageResource(R.drawable.bookmark_red);
            } else {
                bookmarkIcon.setImageResource(R.drawable.ic_baseline_bookmark_border_24);
            }
            // A new toggle listener is attached on every bind with the current item, so a tap on a
            // recycled card acts on the item now shown, not an earlier one.
            bookmarkIcon.setOnClickListener(new PhotoToggleListener(item, this, 2));
            if (item.getScale()) {
                this.itemView.startAnimation(AnimationUtils.loadAnimation(this.itemView.getContext(), R.anim.smooth_scale));
                // The flag is cleared once the animation starts, so the scale effect plays once
                // per item and not on every rebind.
                item.setScale(false);
            }
            this.favoriteIcon.setOnClickListener(new PhotoToggleListener(item, this, 3));
            // Photo height keeps the item's aspect ratio across the screen width minus 32 dp; e.g.
            // 1080 px wide at 3x density gives 984 px, and a 600x400 item gets 656 px. An item
            // with no width wraps its photo.
            int applyDimension = this.itemView.getResources().getDisplayMetrics().widthPixels - ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0f, this.itemView.getResources().getDisplayMetrics()));
            ViewGroup.LayoutParams layoutParams = this.photo.getLayoutParams();
            // Multiplying before dividing keeps precision in integer math; the result is
            // truncated. A zero width takes the WRAP_CONTENT branch, which avoids a division by
            // zero.
            layoutParams.height = item.getWidth() == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (applyDimension * item.getHeight()) / item.getWidth();
            String string = this.itemView.getResources().getString(this.colors.get(this.colorIndex));
            Intrinsics.checkNotNullExpressionValue(string, "itemView.resources.getString(colors[rnds])");
            // Color.parseColor throws IllegalArgumentException on a string it cannot read; the
            // catch then skips the image load, title and icons for this bind.
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(string));
            // Alpha 50 out of 255 makes the placeholder a faint tint behind the loading photo.
            colorDrawable.setAlpha(50);
            // When elapsedMillis is over 3000, the full image is loaded with a centre-cropped
            // thumbnail request first, using the thumb URL with "http:" rewritten to "https:", and
            // with cross-fades on both. At 3000 or less, only the full image loads, with no
            // thumbnail or fade. Both paths show image_off on error.
            if (elapsedMillis > 3000) {
                Intrinsics.checkNotNull(activity);
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with((AppCompatActivity) activity).load(item.getLink()).thumbnail((RequestBuilder) ((RequestBuilder) Glide.with((AppCompatActivity) activity).load(item.getThumb() != null ? item.getThumb().replace("http:", "https:") : null).centerCrop()).transition(DrawableTransitionOptions.withCrossFade()).placeholder(colorDrawable)).error(R.drawable.image_off)).centerCrop()).transition(DrawableTransitionOptions.withCrossFade()).placeholder(colorDrawable)).into(this.photo);
            } else {
                Intrinsics.checkNotNull(activity);
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with((AppCompatActivity) activity).load(item.getLink()).error(R.drawable.image_off)).centerCrop()).placeholder(colorDrawable)).into(this.photo);
            }
            // String.valueOf turns a null name into the text "null" instead of throwing.
            this.titleText.setText(String.valueOf(item.getName()));
            // Starts as GONE so a non-new item hides the tag in the listType 1 branch.
            int newTagVisibility = View.GONE;
            // Cases are listType minus one. listType 1 hides the title and shows the tag only for
            // new items. Types 2, 3, 5, 6 and 7 show the title and hide the tag. Type 4 and any
            // other value match no case, so both views keep the visibility from the holder's
            // previous bind.
            switch (listType - 1) {
                case 0:
                    this.titleText.setVisibility(View.GONE);
                    TextView textView = this.newTag;
                    if (item.isNew()) {
                        newTagVisibility = View.VISIBLE;
                    }
                    textView.setVisibility(newTagVisibility);
                    break;
                case 1:
                    this.titleText.setVisibility(View.VISIBLE);
                    this.newTag.setVisibility(View.GONE);
                    break;
                case 2:
                    this.titleText.setVisibility(View.VISIBLE);
                    this.newTag.setVisibility(View.GONE);
                    break;
                case 4:
                    this.titleText.setVisibility(View.VISIBLE);
                    this.newTag.setVisibility(View.GONE);
                    break;
                case 5:
                    this.titleText.setVisibility(View.VISIBLE);
                    this.newTag.setVisibility(View.GONE);
                    break;
                case 6:
                    this.titleText.setVisibility(View.VISIBLE);
                    this.newTag.setVisibility(View.GONE);
                    break;
            }
            if (item.getIsFavorite()) {
                this.favoriteIcon.setImageResource(R.drawable.heart);
            } else {
                this.favoriteIcon.setImageResource(R.drawable.twotone_favorite_24);
            }
            // The bookmark shows only for listType 1; INVISIBLE, unlike GONE, keeps its space in
            // the layout for every other type.
            this.bookmarkButton.setVisibility(listType == 1 ? View.VISIBLE : View.INVISIBLE);
            this.bookmarkButton.setImageResource(item.getIsBookmarked() ? R.drawable.bookmark_red : R.drawable.ic_baseline_bookmark_border_24);
        } catch (Exception e) {
            // Exceptions are only printed, so bind never throws to the adapter.
            e.printStackTrace();
        }
    }
}
