package unnamed;

/** Stands in for Compose's clip modifier. */
public final class UiUtils {
    private UiUtils() {
    }

    public static Modifier clip(Modifier modifier, CornerShape shape) {
        return modifier.then(new ModifierElements.Clip(shape));
    }
}
