package unnamed;

/**
 * Holds a color value. Defaults to yellow.
 */
public final class ColorValue extends BaseValue {
    /**
     * Packed ARGB int in the android.graphics.Color format.
     */
    public final int color;

    public ColorValue(int color) {
        this.color = color;
    }

    public ColorValue() {
        this(android.graphics.Color.YELLOW);
    }
}
