/*
 * Each of the five constants equals only itself, since equals is not overridden, so states must be
 * matched by reference.
 */
package app.home;

/**
 * Fixed, field-less instances of the UI state.
 */
public final class IdleState extends UiState {
    public static final IdleState idle = new IdleState();
    public static final IdleState loading = new IdleState();
    public static final IdleState empty = new IdleState();
    public static final IdleState loaded = new IdleState();
    public static final IdleState refreshing = new IdleState();
}
