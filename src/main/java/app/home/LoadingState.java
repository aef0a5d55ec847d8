package app.home;

/**
 * Fixed, field-less instances of the result state.
 */
public final class LoadingState extends UiResult {
    /**
     * Five distinct field-less instances; without an equals override, each is equal only to
     * itself.
     */
    public static final LoadingState first = new LoadingState();
    public static final LoadingState second = new LoadingState();
    public static final LoadingState third = new LoadingState();
    public static final LoadingState fourth = new LoadingState();
    public static final LoadingState fifth = new LoadingState();
}
