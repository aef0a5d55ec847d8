package app.activity.tasks

import app.state.UiStateCollector
import com.pelridex.mersal.activity.SearchItemsActivity

/**
 * Suspends for as long as the view model keeps observing its state.
 */
suspend fun observeSearchState(activity: SearchItemsActivity) {
    val viewModel = activity.getViewModel()
    viewModel.statusFlow.collect(UiStateCollector(activity, 4))
}
