package app.activity.tasks

import app.model.ItemView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the image on the caller's dispatcher; only the toast runs on the main thread.
 */
suspend fun saveItemImage(activity: BaseActivity, item: ItemView) {
    // This blocks on the image load and write, so the caller must not be on the main thread.
    val message = activity.saveImageMessage(item)
    withContext(Dispatchers.Main) {
        ToastResourceTask(message, activity, null).invokeSuspend(Unit)
    }
}
