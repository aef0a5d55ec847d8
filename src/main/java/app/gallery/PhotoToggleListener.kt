package app.gallery

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import app.action.ActionType
import app.model.ItemView
import com.pelridex.mersal.R

/**
 * Click handler for one gallery photo's bookmark or favorite button; action 0 or 2 selects
 * bookmark, any other value selects favorite.
 */
class PhotoToggleListener(
        val photo: ItemView,
        val gallery: ImageViewHolder,
        val action: Int
) : View.OnClickListener {
    private val bookmark = ActionType.BOOKMARK
    private val favorite = ActionType.FAV

    override fun onClick(v: View) {
        when (action) {
            0, 2 -> {
                // The scale animation plays only when the item is being added, not when the flag
                // is being cleared.
                if (!photo.isBookmarked) {
                    val anim =
                            AnimatorInflater.loadAnimator(gallery.itemView.context, R.animator.scale_add3) as AnimatorSet
                    anim.setTarget(gallery.bookmarkButton)
                    anim.start()
                }
                // The listener is notified on every click, whether or not the animation ran.
                gallery.listener.onItemClick(gallery.bindingAdapterPosition, bookmark)
            }
            else -> {
                if (!photo.isFavorite) {
                    val anim =
                            AnimatorInflater.loadAnimator(gallery.itemView.context, R.animator.scale_add3) as AnimatorSet
                    anim.setTarget(gallery.favoriteIcon)
                    anim.start()
                }
                // The favorite animation targets favoriteIcon here, whereas ItemToggleListener
                // targets favoriteButton.
                gallery.listener.onItemClick(gallery.bindingAdapterPosition, favorite)
            }
        }
    }
}
