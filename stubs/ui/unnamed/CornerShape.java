package unnamed;

/** Stands in for Compose's Shape: a rounded rectangle by its corner radius in dp (a circle when huge). */
public final class CornerShape {
    public final float radius;

    public CornerShape(float radius) {
        this.radius = radius;
    }
}
