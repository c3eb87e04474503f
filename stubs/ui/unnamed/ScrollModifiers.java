package unnamed;

/** Stands in for Compose's verticalScroll modifier. */
public final class ScrollModifiers {
    private ScrollModifiers() {
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return modifier.then(new ModifierElements.VerticalScroll(state));
    }
}
