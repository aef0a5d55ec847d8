/*
 * Reads the NEW_FILTER_HELP preference, which defaults to true, and on the first run clears it
 * before running MightLikeRefreshTask on the main thread.
 */
package app.activity.tasks

import app.action.AppPrefsKt.getDefaultBoolean
import app.action.AppPrefsKt.setDefaultBoolean
import com.pelridex.mersal.activity.MightLikeItemsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the new filter help once, the first time it is reached.
 */
class FilterHelpJob(
    private val activity: MightLikeItemsActivity
) {
    suspend fun run() {
        val isFirstTime = getDefaultBoolean(activity, "NEW_FILTER_HELP", true)
        if (isFirstTime) {
            // The flag is cleared before the task runs, so later calls skip it even if the task
            // throws.
            setDefaultBoolean(activity, "NEW_FILTER_HELP", false)
            withContext(Dispatchers.Main) {
                MightLikeRefreshTask(activity, null).invokeSuspend(Unit)
            }
        }
    }
}
