package unnamed;

/** Stands in for material3's ButtonColors. */
public final class ButtonColors {
    /**
     * Lacks material3's disabled container and content colours.
     */
    public final long containerColor;
    public final long contentColor;

    public ButtonColors(long containerColor, long contentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }
}
