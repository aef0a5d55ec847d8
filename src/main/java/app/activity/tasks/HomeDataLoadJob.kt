package app.activity.tasks

import com.pelridex.mersal.activity.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the home data loading on the main thread.
 */
class HomeDataLoadJob(
    private val activity: HomeActivity
) {
    suspend fun run() {
        // Callers may run this on any dispatcher; the loader always runs on the main thread.
        withContext(Dispatchers.Main) {
            HomeDataLoader(activity)
        }
    }
}
