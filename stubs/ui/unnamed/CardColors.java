package unnamed;

/** Stands in for material3's CardColors. */
public final class CardColors {
    /**
     * Lacks material3's disabled container and content colours.
     */
    public final long containerColor;
    public final long contentColor;

    public CardColors(long containerColor, long contentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }
}
