package unnamed;

/** Stands in for Compose's background modifier. */
public final class DrawUtils {
    private DrawUtils() {
    }

    public static Modifier background(Modifier modifier, long color, CornerShape shape) {
        return modifier.then(new ModifierElements.Background(color, shape));
    }
}
