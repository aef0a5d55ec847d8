/*
 * Runs showInviteDialog on the main thread, either through run or when invoked as a suspend
 * function taking a CoroutineScope.
 */
package app.activity.tasks

import com.pelridex.mersal.activity.HomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the invite dialog on the main thread.
 */
class HomeDataLoadJob(
    private val activity: HomeActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored; this constructor only forwards the activity.
     */
    constructor(activity: HomeActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        withContext(Dispatchers.Main) {
            showInviteDialog(activity)
        }
    }
}
