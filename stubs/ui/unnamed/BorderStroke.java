package unnamed;

/** Stands in for Compose's BorderStroke; it is also the border modifier element. */
public final class BorderStroke extends Modifier.Element {
    public final float width;
    public final SolidColor brush;
    public final CornerShape shape;

    public BorderStroke(float width, SolidColor brush, CornerShape shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }
}
