package app.home;

/**
 * Fixed, field-less instances of the UI state.
 */
public final class IdleState extends UiState {
    /**
     * Five distinct instances with no equals override, so each equals only itself.
     */
    public static final IdleState first = new IdleState();
    public static final IdleState second = new IdleState();
    public static final IdleState third = new IdleState();
    public static final IdleState fourth = new IdleState();
    public static final IdleState fifth = new IdleState();
}
