package unnamed;

/** Stands in for Compose's LocalSoftwareKeyboardController. */
public final class CompositionLocals {
    public static final ProvidableCompositionLocal LocalUiController = new ProvidableCompositionLocal(null);

    private CompositionLocals() {
    }
}
