/*
 * Handles each state message. ReadState starts state.read() when the holder is Unset or still
 * holds the Failed value the message carries, is ignored on Success and throws once Closed.
 * WriteState goes to StateHolder.write.
 */
package app.state

class StateSubscribeLambda(
    val state: StateHolder
) : suspend (StateMessage) -> Unit {

    override suspend fun invoke(message: StateMessage) {
        if (message is ReadState) {
            when (val current = state.current.value) {
                is Success -> {}
                is Failed -> {
                    // Only retry the read that failed with this very state
                    if (current === message.value) state.read()
                }
                Unset -> state.read()
                is Closed -> throw IllegalStateException("Can't read in final state.".toString())
            }
        } else if (message is WriteState) {
            StateHolder.write(state, message)
        }
    }
}
