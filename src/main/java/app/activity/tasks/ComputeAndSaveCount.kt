package app.activity.tasks

import app.model.ItemView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Computes the count on the caller's dispatcher; only the toast runs on the main thread.
 */
suspend fun computeAndSaveCount(repository: BaseActivity, item: ItemView) {
    val result = repository.computeCount(item)
    withContext(Dispatchers.Main) {
        ToastResourceTask(result, repository, null).invokeSuspend(Unit)
    }
}
