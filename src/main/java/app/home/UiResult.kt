package app.home

/**
 * Base of the search states: LoadingState singletons, SuccessResult, ErrorResult and TrendsResult.
 */
abstract class UiResult {
    companion object {
        val Idle: UiResult get() = LoadingState.first
        val Loading: UiResult get() = LoadingState.second
        val Empty: UiResult get() = LoadingState.third
    }
}

typealias UiEvent = UiResult
typealias SearchTrendsState = UiResult
