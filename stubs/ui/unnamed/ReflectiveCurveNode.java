package unnamed;

/** Stands in for Compose's PathNode.ReflectiveCurveTo: one recorded path command. */
public final class ReflectiveCurveNode {
    public final float x1, y1, x2, y2;

    public ReflectiveCurveNode(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }
}
