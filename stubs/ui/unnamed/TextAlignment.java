package unnamed;

/** Stands in for Compose's TextAlign (3 is Center). */
public final class TextAlignment {
    public final int value;

    public TextAlignment(int value) {
        this.value = value;
    }
}
