package unnamed;

/** What BackgroundWorkerJob runs: one of two blocks, picked by its duration. */
public interface ModifierState {
    void runPrimary();

    void runSecondary();
}
