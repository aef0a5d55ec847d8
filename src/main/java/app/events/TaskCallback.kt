package app.events

import android.content.ClipData
import android.content.ClipboardManager
import app.action.AppPrefsKt.showToast
import app.ads.AdClosedListener
import app.config.FetchHandler
import app.inject.CacheHandler
import app.inject.ImageCache
import app.messaging.RequestDeduplicator
import app.model.ItemView
import app.remote.FetchThrottledException
import app.storage.EventDatabase
import app.sync.CriticalSection
import app.transport.DropReason
import app.activity.tasks.BaseActivity
import app.activity.tasks.computeAndSaveCount
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.pelridex.mersal.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Shared callback whose behaviour is selected by [kind]; [source] and [extra] carry the captured values.
 */
class TaskCallback(val kind: Int,
                   val source: Any,
                   val extra: Any) :
		CriticalSection, CacheHandler, Continuation<Any?, Task<Any?>>, AdClosedListener {

    /**
     * kind 3 releases a deduplication key once its task completes; every other kind records fetch
     * status.
     */
    override fun then(task: Task<Any?>): Task<Any?> {
        when (kind) {
            3    -> {
                val mapSerializer = source as RequestDeduplicator
                val key = extra as String
                // Locks on the deduplicator itself so removal cannot race with other access to its
                // map.
                synchronized(mapSerializer) { mapSerializer.map.remove(key) }
            }
            else -> handleFetchResult(task)
        }
        // The same task is returned unchanged, so chained continuations see the original result.
        return task
    }

    private fun handleFetchResult(task: Task<Any?>) {
        val data = extra as Date
		val userNum = source as FetchHandler
        if (task.isSuccessful) {
            val store = userNum.metadata
            // On success the status is stored as -1 with the fetch time from extra, under the
            // store's lock.
            synchronized(store.lock) { store.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", data.time).apply() }
        } else {
            // A failed task with a null exception updates nothing.
            task.exception?.let { el ->
                if (el is FetchThrottledException) {
                    userNum.metadata.onThrottled()
                } else {
                    userNum.metadata.onFailure()
                }
            }
        }
    }

	/**
	 * kind 0 deletes events by id; every other kind records each map entry as a drop with
	 * INVALID_PAYLOD.
	 */
	override fun run(): Any? {
        when (kind) {
            0    -> {
                val database = source as AppDatabase
                val ids = extra as Iterable<Long>
                val eventDatabase = database.eventStore as EventDatabase
                // An empty id list is skipped, so an empty IN clause is never compiled.
                if (ids.iterator().hasNext()) {
                    val query = "DELETE FROM events WHERE _id in ${EventDatabase.idList(ids)}"
                    eventDatabase.writableDb().compileStatement(query).execute()
                }
            }
            else -> {
                val database = source as AppDatabase
                val adapterMap = extra as Map<*, *>
                for (entry in adapterMap.entries) {
                    // Each map value must be an Int; it is widened to Long for the drop record.
                    val entryValue = (entry.value as Int).toLong()
                    val error = DropReason.INVALID_PAYLOD
                    val itemKey = entry.key as String
                    val event = DropRecord(itemKey, entryValue, error)

                    val eventDatabase = database.metricsStore as EventDatabase
                    eventDatabase.record(event)
                }
            }
        }
        return null // Nothing to return, so using null here is fine.
    }

    override fun dispatchEvent(c: ImageCache) {
        val a1 = source as CacheHandler
        val a2 = extra as CacheHandler
        // Fans one cache event out to both handlers, source first, then extra.
        a1.dispatchEvent(c)
        a2.dispatchEvent(c)
    }

    override fun onAdClosed() {
        when (kind) {
            // kind 5 copies extra to the clipboard, then calls restartApp with the copied message.
            5    -> {
                val activity = source as BaseActivity
                val message = extra as String
                val clipboardManager =
                        activity.getSystemService("clipboard") as ClipboardManager
                val plainText = ClipData.newPlainText("label", message)
                clipboardManager.setPrimaryClip(plainText)
                showToast(activity, R.string.msg_copied)
            }
            else -> {
                val baseActivity = source as BaseActivity
                val photo = extra as ItemView
                val scope = Dispatchers.IO
                // Counting runs on the IO dispatcher so the work stays off the main thread.
                baseActivity.lifecycleScope.launch(scope) { computeAndSaveCount(baseActivity, photo) }
            }
        }
    }
}
