package unnamed;

/** Stands in for Compose's LocalContext: the activity the content is shown in. */
public final class AndroidCompositionLocals {
    public static final ProvidableCompositionLocal LocalContext = new ProvidableCompositionLocal(null);

    private AndroidCompositionLocals() {
    }
}
