/*
 * None of the five constants overrides equals, so each one equals only itself and results must be
 * matched by reference, whatever the name.
 */
package app.home;

/**
 * Fixed, field-less instances of the result state.
 */
public final class LoadingState extends UiResult {
    public static final LoadingState idle = new LoadingState();
    public static final LoadingState loading = new LoadingState();
    public static final LoadingState empty = new LoadingState();
    public static final LoadingState fourth = new LoadingState();
    public static final LoadingState fifth = new LoadingState();
}
