package app.activity.tasks

import app.state.UiStateCollector
import app.home.ItemsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends for as long as the state flow emits; each state goes to a UiStateCollector.
 * It collects on the main thread, since the collector changes views.
 */
suspend fun collectMightLikeItems(activity: BaseActivity, viewModel: ItemsViewModel, kind: Int): Unit = withContext(Dispatchers.Main) {
    viewModel.state.collect(
        UiStateCollector(activity, kind)
    )
}
