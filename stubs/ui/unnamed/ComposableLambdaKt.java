package unnamed;

/** Stands in for Compose's rememberComposableLambda, and the padding modifier. */
public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    public static ComposableLambda composableLambda(int key, Object body, Composer composer) {
        return new ComposableLambda(key, body);
    }

    /** A composable lambda made once, outside any composition (a singleton). */
    public static ComposableLambda composableLambdaInstance(int key, boolean tracked, Object body) {
        return new ComposableLambda(key, body);
    }

    public static Modifier padding(Modifier modifier, float all) {
        return modifier.then(new BoundsModifierElement(all, all, all, all, true));
    }

    /** The insets a scaffold hands its content. */
    public static Modifier padding(Modifier modifier, ContentPadding padding) {
        return modifier.then(new BoundsModifierElement(padding.start, padding.top, padding.end, padding.bottom, true));
    }

    /** Padding by horizontal and vertical amounts; bit 1 of defaults leaves horizontal at 0, bit 2 vertical. */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        float h = (defaults & 1) != 0 ? 0f : horizontal;
        float v = (defaults & 2) != 0 ? 0f : vertical;
        return paddingHV(modifier, h, v);
    }

    public static Modifier paddingHV(Modifier modifier, float horizontal, float vertical) {
        return modifier.then(new BoundsModifierElement(horizontal, vertical, horizontal, vertical, true));
    }
}
