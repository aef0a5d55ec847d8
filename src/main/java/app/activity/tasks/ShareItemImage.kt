package app.activity.tasks

import app.model.ItemView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The share runs on the caller's dispatcher; the failure toast is shown on the main thread.
 */
suspend fun shareItemImage(activity: BaseActivity, item: ItemView, key: String) {
    // This blocks on the image load. It is false when the save or the start fails.
    val result = activity.shareImage(item, key)
    withContext(Dispatchers.Main) {
        ToastFailureTask(result, activity, null).invokeSuspend(Unit)
    }
}
