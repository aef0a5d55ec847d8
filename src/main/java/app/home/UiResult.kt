package app.home

/**
 * Base of the search states: LoadingState singletons, SuccessResult, ErrorResult and TrendsResult.
 */
abstract class UiResult {
    companion object {
        /**
         * These only forward to LoadingState's states.
         */
        val Idle: UiResult get() = LoadingState.idle
        val Loading: UiResult get() = LoadingState.loading
        val Empty: UiResult get() = LoadingState.empty
    }
}
