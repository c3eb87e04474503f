package unnamed;

/** Stands in for MaterialTheme's typography local. */
public final class LocalTheme {
    public static final ProvidableCompositionLocal Local = new ProvidableCompositionLocal(ThemeValues::new);

    private LocalTheme() {
    }
}
