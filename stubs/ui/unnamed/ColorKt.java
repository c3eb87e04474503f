package unnamed;

/** Stands in for Compose's Color functions, the rectangle shape and material card colours and borders. */
public final class ColorKt {
    public static final CornerShape RectangleShape = new CornerShape(0f);

    private ColorKt() {
    }

    /** A colour from its ARGB value; colours are ARGB longs throughout the stand-in. */
    public static long color(long argb) {
        return argb & 0xFFFFFFFFL;
    }

    public static CardColors cardColors(long containerColor, Composer composer) {
        return new CardColors(containerColor, ColorsKt.White);
    }

    public static BorderStroke border(float width, long color) {
        return new BorderStroke(width, new SolidColor(color), null);
    }
}
