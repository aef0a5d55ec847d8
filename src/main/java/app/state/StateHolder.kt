package app.state

import kotlinx.coroutines.flow.MutableStateFlow

/** What a store holds: nothing read yet, a value, a failed read, or its final state. */
sealed class StoreState

/**
 * The starting state. A write that finds it reads the value first.
 */
object Unset : StoreState()

class Success(@JvmField val value: Any?) : StoreState()

class Failed(@JvmField val cause: Throwable) : StoreState()

class Closed(@JvmField val cause: Throwable) : StoreState()

sealed class StateMessage

/** Asks for a read; [value] is the state the asker last saw. */
class ReadState(@JvmField val value: StoreState?) : StateMessage()

/** Replaces the held value with what [transform] makes of it. */
class WriteState(@JvmField val transform: suspend (Any?) -> Any?) : StateMessage()

/** A store whose value [reader] loads; the state is published through [current]. */
class StateHolder(private val reader: suspend () -> Any?) {
    val current = MutableStateFlow<StoreState>(Unset)

    /** Loads the value; a failure is kept as the state and rethrown. */
    suspend fun read() {
        current.value = try {
            // On failure, the catch sets Failed and rethrows, so this assignment never happens.
            Success(reader())
        } catch (e: Throwable) {
            current.value = Failed(e)
            throw e
        }
    }

    companion object {
        suspend fun write(state: StateHolder, message: WriteState) {
            val held = state.current.value
            if (held is Closed) throw held.cause
            // Unset or Failed forces a fresh read. If that read throws, the write throws and the
            // transform never runs.
            if (held !is Success) state.read()
            val value = (state.current.value as Success).value
            // The transform gets the held value, e.g. held 3 with { (it as Int) + 1 } stores
            // Success(4).
            state.current.value = Success(message.transform(value))
        }
    }
}
