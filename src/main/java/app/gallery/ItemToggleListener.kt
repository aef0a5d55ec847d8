package app.gallery

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import app.action.ActionType
import app.model.ItemView
import com.pelridex.mersal.R

/**
 * Same toggle logic as PhotoToggleListener but for message rows; action 0 or 2 means bookmark,
 * anything else favorite.
 */
class ItemToggleListener(val photo: ItemView?,
				  val gallery: MessageViewHolder,
				  val action: Int) :
		View.OnClickListener {
	private val bookmark = ActionType.BOOKMARK
	private val favorite = ActionType.FAV

	override fun onClick(v: View) {
		when (action) {
			0, 2 -> {
				// photo is nullable in the constructor but is force-unwrapped here, so a null
				// photo throws on click.
				if (!photo!!.isBookmarked) {
					val anim =
						AnimatorInflater.loadAnimator(gallery.itemView.context, R.animator.scale_add3) as AnimatorSet
					anim.setTarget(gallery.bookmarkButton)
					anim.start()
				}
				// Notified regardless of the current state, so the receiver decides whether to add
				// or remove.
				gallery.listener.onItemClick(gallery.bindingAdapterPosition, bookmark)
			}
			else -> {
				if (!photo!!.isFavorite) {
					val anim =
						AnimatorInflater.loadAnimator(gallery.itemView.context, R.animator.scale_add3) as AnimatorSet
					anim.setTarget(gallery.favoriteButton)
					anim.start()
				}
				gallery.listener.onItemClick(gallery.bindingAdapterPosition, favorite)
			}
		}
	}
}
