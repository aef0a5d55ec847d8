/*
 * Bundles four unrelated callbacks in one class, where kind picks the branch and source and extra
 * are cast to whatever that branch needs, so a kind paired with the wrong objects fails with a
 * ClassCastException at call time. As a task continuation it either drops a pending deduplication
 * key or stores the result of a config fetch. As a runnable it deletes stored events or records
 * dropped-event counts. As a deferred handler it forwards to two handlers, and on ad close it
 * copies text or saves an item image.
 */
package app.events

import android.content.ClipData
import android.content.ClipboardManager
import app.action.AppPrefsKt.showToast
import app.ads.AdClosedListener
import app.config.FetchHandler
import app.inject.DeferredHandler
import app.inject.Provider
import app.messaging.RequestDeduplicator
import app.model.ItemView
import app.remote.FetchThrottledException
import app.storage.EventDatabase
import app.sync.CriticalSection
import app.transport.DropReason
import app.activity.tasks.BaseActivity
import app.activity.tasks.saveItemImage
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
		CriticalSection, DeferredHandler, Continuation<Any?, Task<Any?>>, AdClosedListener {

    /**
     * The task comes back unchanged in every branch, so this continuation only adds side effects
     * and never alters the result seen further down the chain.
     */
    override fun then(task: Task<Any?>): Task<Any?> {
        when (kind) {
            3    -> {
                val deduplicator = source as RequestDeduplicator
                val key = extra as String
                // This locks on the deduplicator object itself, so any other code changing map
                // must hold the same monitor for the removal to be atomic.
                synchronized(deduplicator) { deduplicator.map.remove(key) }
            }
            else -> handleFetchResult(task)
        }
        return task
    }

    private fun handleFetchResult(task: Task<Any?>) {
        val fetchTime = extra as Date
		val fetchHandler = source as FetchHandler
        if (task.isSuccessful) {
            val metadata = fetchHandler.metadata
            // On success the status is stored as -1 with the fetch time from extra, under the
            // metadata's lock.
            synchronized(metadata.lock) { metadata.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.time).apply() }
        } else {
            // A failed task with no exception attached changes no metadata.
            task.exception?.let { exception ->
                if (exception is FetchThrottledException) {
                    fetchHandler.metadata.onThrottled()
                } else {
                    fetchHandler.metadata.onFailure()
                }
            }
        }
    }

	override fun run(): Any? {
        when (kind) {
            0    -> {
                val database = source as AppDatabase
                val ids = extra as Iterable<Long>
                val eventDatabase = database.eventStore as EventDatabase
                // For an empty id list no SQL runs at all, so the IN clause is only built when
                // there is at least one id.
                if (ids.iterator().hasNext()) {
                    // The id list is spliced into the SQL text rather than bound as parameters,
                    // and the compiled statement runs straight on the writable database.
                    val query = "DELETE FROM events WHERE _id in ${EventDatabase.idList(ids)}"
                    eventDatabase.writableDb().compileStatement(query).execute()
                }
            }
            else -> {
                val database = source as AppDatabase
                val droppedCounts = extra as Map<*, *>
                // Each map entry becomes one DropRecord: the key must be a String and the value an
                // Int, widened to Long, so a map {"a" to 3} records ("a", 3L) with the same fixed
                // reason.
                for (entry in droppedCounts.entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val key = entry.key as String
                    val record = DropRecord(key, count, reason)

                    val eventDatabase = database.metricsStore as EventDatabase
                    eventDatabase.record(record)
                }
            }
        }
        return null // Nothing to return, so using null here is fine.
    }

    override fun handle(provider: Provider) {
        // This path ignores kind and depends only on source and extra both being DeferredHandlers.
        val first = source as DeferredHandler
        val second = extra as DeferredHandler
        // Hands one provider to both handlers, source first, then extra.
        first.handle(provider)
        second.handle(provider)
    }

    override fun onAdClosed() {
        when (kind) {
            // kind 5 copies extra to the clipboard, then shows the copied message as a toast.
            5    -> {
                val activity = source as BaseActivity
                val message = extra as String
                val clipboardManager =
                        activity.getSystemService("clipboard") as ClipboardManager
                val clip = ClipData.newPlainText("label", message)
                clipboardManager.setPrimaryClip(clip)
                showToast(activity, R.string.msg_copied)
            }
            else -> {
                val baseActivity = source as BaseActivity
                val item = extra as ItemView
                val dispatcher = Dispatchers.IO
                // The image save runs on the IO dispatcher inside the activity's lifecycleScope,
                // so it stays off the main thread and is cancelled if the activity is destroyed
                // first.
                baseActivity.lifecycleScope.launch(dispatcher) { saveItemImage(baseActivity, item) }
            }
        }
    }
}
