package unnamed;

/** Stands in for Compose's weight modifier of row and column children. */
public final class Weights {
    private Weights() {
    }

    /** weight(1f, fill = true): an equal share of the free space. */
    public static Modifier fill() {
        return new ModifierElements.Weight(1f);
    }
}
