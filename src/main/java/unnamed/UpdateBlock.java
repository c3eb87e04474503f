package unnamed;

/** What DisposableHandler.onUpdate is handed. */
public interface UpdateBlock {
}
