/*
 * Starts a kind-2 state collector, then loads random items for the pendingPosition page.
 */
package app.activity.tasks

import androidx.lifecycle.lifecycleScope
import com.pelridex.mersal.activity.MightLikeItemsActivity
import kotlinx.coroutines.launch

suspend fun refreshMightLikeItems(activity: MightLikeItemsActivity) {
    // launch returns at once, so the collector keeps running in the lifecycle scope.
    activity.lifecycleScope.launch {
        collectMightLikeItems(activity, activity.viewModel.value, 2)
    }

    val viewModel = activity.viewModel.value
    val nextPage = activity.pendingPosition
    viewModel.loadRandomItems(nextPage)
}
