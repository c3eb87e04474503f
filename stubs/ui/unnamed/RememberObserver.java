package unnamed;

/** Stands in for Compose's RememberObserver: a remembered value told when it enters and leaves. */
public interface RememberObserver {
    void onRemembered(Composition composition);

    void onForgotten();
}
