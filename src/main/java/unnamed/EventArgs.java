package unnamed;

/** What EventListener.onEvent is handed. */
public interface EventArgs {
}
