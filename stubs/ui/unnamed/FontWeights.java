package unnamed;

/** Stands in for Compose's FontWeight constants. */
public final class FontWeights {
    public static final FontWeight Normal = new FontWeight(400);
    public static final FontWeight Medium = new FontWeight(500);
    public static final FontWeight SemiBold = new FontWeight(600);
    public static final FontWeight Bold = new FontWeight(700);

    private FontWeights() {
    }
}
