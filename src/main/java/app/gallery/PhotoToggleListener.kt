/*
 * Photo-grid counterpart of the list toggle listener. Here item is non-null, so no unwrap is
 * needed, and the favorite branch animates the holder's favoriteIcon rather than a favorite
 * button.
 */
package app.gallery

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import app.action.ActionType
import app.model.ItemView
import com.pelridex.mersal.R

/**
 * Click handler for one holder item's bookmark or favorite button; action 0 or 2 selects
 * bookmark, any other value selects favorite.
 */
class PhotoToggleListener(
        val item: ItemView,
        val holder: ImageViewHolder,
        val action: Int
) : View.OnClickListener {
    private val bookmark = ActionType.BOOKMARK
    private val favorite = ActionType.FAV

    override fun onClick(v: View) {
        when (action) {
            0, 2 -> {
                // The pop animation plays only when the click adds the mark, while the listener is
                // notified in both directions so it decides the new state.
                if (!item.isBookmarked) {
                    val anim =
                            AnimatorInflater.loadAnimator(holder.itemView.context, R.animator.scale_add3) as AnimatorSet
                    anim.setTarget(holder.bookmarkButton)
                    anim.start()
                }
                // The position is read when the click happens, so it can be
                // RecyclerView.NO_POSITION if the holder is no longer bound, and the listener has
                // to cope with that.
                holder.listener.onItemClick(holder.bindingAdapterPosition, bookmark)
            }
            else -> {
                if (!item.isFavorite) {
                    val anim =
                            AnimatorInflater.loadAnimator(holder.itemView.context, R.animator.scale_add3) as AnimatorSet
                    // Unlike the bookmark branch, the target here is favoriteIcon, so the icon
                    // view scales rather than its enclosing control.
                    anim.setTarget(holder.favoriteIcon)
                    anim.start()
                }
                holder.listener.onItemClick(holder.bindingAdapterPosition, favorite)
            }
        }
    }
}
