package app.activity.tasks

import app.model.ItemView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The check runs on the caller's dispatcher; the failure toast is shown on the main thread.
 */
suspend fun checkItemFavorite(repository: BaseActivity, item: ItemView, key: String) {
    val result = repository.isItemFavorite(item, key)
    withContext(Dispatchers.Main) {
        ToastFailureTask(result, repository, null).invokeSuspend(Unit)
    }
}
