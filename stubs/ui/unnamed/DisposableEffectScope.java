package unnamed;

/** Stands in for Compose's DisposableEffectScope: the receiver of a DisposableEffect's body. */
public final class DisposableEffectScope {
    public static final DisposableEffectScope INSTANCE = new DisposableEffectScope();

    private DisposableEffectScope() {
    }
}
