package app.activity.tasks

import app.state.UiStateCollector
import app.home.ItemsViewModel

/**
 * Suspends for as long as the state flow emits; each state goes to a UiStateCollector.
 */
suspend fun collectMightLikeItems(activity: BaseActivity, viewModel: ItemsViewModel, kind: Int) {
    viewModel.state.collect(
        UiStateCollector(activity, kind)
    )
}
