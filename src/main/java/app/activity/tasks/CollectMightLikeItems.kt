package app.activity.tasks

import app.state.UiStateCollector
import com.pelridex.mersal.activity.MightLikeItemsActivity

/**
 * Suspends for as long as the state flow emits; each state goes to a UiStateCollector.
 */
suspend fun collectMightLikeItems(activity: MightLikeItemsActivity) {
    activity.viewModel.value.state.collect(
        UiStateCollector(activity, 2)
    )
}
