package app.home

/**
 * Base of the item-list states: IdleState singletons, SuccessState (the loaded list) and ErrorState.
 */
abstract class UiState {
    companion object {
        val Idle: UiState get() = IdleState.first
        val Loading: UiState get() = IdleState.second
        val Empty: UiState get() = IdleState.third
        val Loaded: UiState get() = IdleState.fourth
        val Refreshing: UiState get() = IdleState.fifth
    }
}

typealias LoadState = UiState
typealias Content<T> = SuccessState
