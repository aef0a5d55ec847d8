/*
 * Has the view model load random items for the page in pendingPosition.
 */
package app.activity.tasks

import com.pelridex.mersal.activity.MightLikeItemsActivity

suspend fun loadMightLikePage(activity: MightLikeItemsActivity) {
    val viewModel = activity.viewModel.value
    val nextPage = activity.pendingPosition
    viewModel.loadRandomItems(nextPage)
}
