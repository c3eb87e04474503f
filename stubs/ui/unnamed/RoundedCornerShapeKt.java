package unnamed;

/** Stands in for Compose's RoundedCornerShape and CircleShape. */
public final class RoundedCornerShapeKt {
    public static final CornerShape CircleShape = new CornerShape(10000f);

    private RoundedCornerShapeKt() {
    }

    public static CornerShape RoundedCornerShape(float radius) {
        return new CornerShape(radius);
    }
}
