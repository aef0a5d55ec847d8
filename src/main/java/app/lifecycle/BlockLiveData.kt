package app.lifecycle

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MediatorLiveData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * LiveData implementation which has block. Uses [BlockRunner] under the hood.
 */
@Suppress("ConstructorParameterNaming")
internal class BlockLiveData<T>(context: CoroutineContext, timeoutInMs: Long, block: suspend LiveDataScope<T>.() -> Unit)
    : MediatorLiveData<T>() {
    
    private var runner: BlockRunner<T>? = null

    init {
        // use an intermediate supervisor job so that if we cancel individual block runs due to losing
        // observers, it won't cancel the given context as we only cancel w/ the intention of possibly
        // relaunching using the same parent context.
        val supervisorJob = SupervisorJob(context[Job])

        // The scope for this LiveData where we launch every block Job.
        // We default to Main dispatcher but developer can override it.
        // The supervisor job is added last to isolate block runs.
        val scope = CoroutineScope(
            Dispatchers.Main.immediate + context + supervisorJob
        )

        // The completion callback clears runner, so a finished block is never started again.
        runner = BlockRunner(
            liveData = this,
            block = block,
            timeoutInMs = timeoutInMs,
            scope = scope
        ) { runner = null }
    }

    override fun onActive() {
        super.onActive()
        // Starts or resumes the block when an active observer appears.
        runner?.maybeRun()
    }

    override fun onInactive() {
        super.onInactive()
        // Cancelling on inactivity ends only this run, because the supervisor job keeps the parent
        // context alive.
        runner?.cancel()
    }

    suspend fun clearSource() {
    }
}
