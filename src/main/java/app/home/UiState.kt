package app.home

/**
 * Base of the item-list states: IdleState singletons, SuccessState (the loaded list) and ErrorState.
 */
abstract class UiState {
    companion object {
        /**
         * These forward to IdleState. Loaded and Refreshing have no counterpart in UiResult.
         */
        val Idle: UiState get() = IdleState.idle
        val Loading: UiState get() = IdleState.loading
        val Empty: UiState get() = IdleState.empty
        val Loaded: UiState get() = IdleState.loaded
        val Refreshing: UiState get() = IdleState.refreshing
    }
}
