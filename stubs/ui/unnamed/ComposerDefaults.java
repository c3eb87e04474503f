package unnamed;

/** Stands in for Compose's Composer.Empty. */
public final class ComposerDefaults {
    public static final EmptyMarker Empty = new EmptyMarker();

    private ComposerDefaults() {
    }
}
