package app.activity.tasks

import app.state.UiStateCollector
import com.pelridex.mersal.activity.ItemsOfCatActivity

/**
 * Shows each state of the category's item list as it comes: suspends for as long as the view
 * model's state flow emits (so callers launch it), each state going to a UiStateCollector.
 */
object ItemCountFetch {
    suspend fun refreshItems(activity: ItemsOfCatActivity) {
        // Returns only when the flow completes or the calling coroutine is cancelled.
        activity.viewModel.value.state.collect(UiStateCollector(activity, 1))
    }
}
