package app.activity.tasks

import com.pelridex.mersal.activity.SearchItemsActivity

/**
 * Suspends for as long as the view model keeps observing its state.
 */
suspend fun observeSearchState(activity: SearchItemsActivity) {
    val viewModel = activity.getViewModel()
    viewModel.observeState()
}
