/*
 * Handles a click on a list row's bookmark or favorite control: action 0 or 2 means bookmark and
 * any other value means favorite. It plays a scale animation only when the item is not yet marked,
 * then reports the holder's position and action type to the holder's listener.
 */
package app.gallery

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import app.action.ActionType
import app.model.ItemView
import com.pelridex.mersal.R

class ItemToggleListener(val item: ItemView?,
				  val holder: MessageViewHolder,
				  val action: Int) :
		View.OnClickListener {
	private val bookmark = ActionType.BOOKMARK
	private val favorite = ActionType.FAV

	override fun onClick(v: View) {
		when (action) {
			0, 2 -> {
				// item is nullable in the constructor but is force-unwrapped here, so a null
				// item throws on click.
				if (!item!!.isBookmarked) {
					// The animation is loaded fresh on each click from the row view's context and
					// aimed at the button being toggled.
					val anim =
						AnimatorInflater.loadAnimator(holder.itemView.context, R.animator.scale_add3) as AnimatorSet
					anim.setTarget(holder.bookmarkButton)
					anim.start()
				}
				// bindingAdapterPosition is read at click time, so it reflects the row's current
				// place in the adapter.
				holder.listener.onItemClick(holder.bindingAdapterPosition, bookmark)
			}
			else -> {
				if (!item!!.isFavorite) {
					val anim =
						AnimatorInflater.loadAnimator(holder.itemView.context, R.animator.scale_add3) as AnimatorSet
					anim.setTarget(holder.favoriteButton)
					anim.start()
				}
				holder.listener.onItemClick(holder.bindingAdapterPosition, favorite)
			}
		}
	}
}
