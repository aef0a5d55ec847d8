/*
 * maybeRun and cancel are meant to alternate. cancel throws if a pending cancel timer exists that
 * no maybeRun has cleared. While runningJob is held, maybeRun does not start the block again. Only
 * a cancel whose timeout passes with no active observers drops the job, so the next maybeRun runs
 * the block from the start. emit and emitSource replace each other: each first detaches the source
 * set by the last emitSource.
 */
package app.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a [BlockLiveData]'s block while it has observers, and cancels the run [timeoutInMs] after
 * the last one goes. The block's emits set the live data's value on the main thread.
 */
internal class BlockRunner<T>(
    private val liveData: MediatorLiveData<T>,
    private val block: suspend LiveDataScope<T>.() -> Unit,
    private val timeoutInMs: Long,
    private val scope: CoroutineScope,
    private val onDone: () -> Unit
) : LiveDataScope<T> {
    private var runningJob: Job? = null
    private var cancellationJob: Job? = null
    private var source: LiveData<T>? = null

    override val latestValue: T?
        get() = liveData.value

    /**
     * Dispatchers.Main.immediate lets the LiveData value be set on the main thread, with no extra
     * dispatch when the caller is already there.
     */
    override suspend fun emit(value: T) = withContext(Dispatchers.Main.immediate) {
        clearSource()
        liveData.value = value
    }

    override suspend fun emitSource(source: LiveData<T>): DisposableHandle = withContext(Dispatchers.Main.immediate) {
        clearSource()
        liveData.addSource(source) { liveData.value = it }
        this@BlockRunner.source = source
        // The handle may be disposed from any thread, so removing the source is launched back onto
        // the main dispatcher.
        DisposableHandle { scope.launch(Dispatchers.Main.immediate) { liveData.removeSource(source) } }
    }

    private fun clearSource() {
        source?.let { liveData.removeSource(it) }
        source = null
    }

    fun maybeRun() {
        cancellationJob?.cancel()
        cancellationJob = null
        if (runningJob != null) return
        runningJob = scope.launch {
            block()
            // onDone runs only when the block finishes normally; a cancelled run never reaches it.
            onDone()
        }
    }

    fun cancel() {
        if (cancellationJob != null) error("Cancel call cannot happen without a maybeRun")
        cancellationJob = scope.launch(Dispatchers.Main.immediate) {
            delay(timeoutInMs)
            // With timeoutInMs 5000, an observer that comes back 3 seconds after cancel() keeps
            // the block running.
            if (!liveData.hasActiveObservers()) {
                runningJob?.cancel()
                runningJob = null
            }
        }
    }
}
