package unnamed;

import java.util.ArrayList;

/** Stands in for Compose's PathBuilder: records the path's commands (an icon shows as a plain shape). */
public final class PathBuilder {
    /**
     * Each command is kept as a float array led by a 0 to 9 code, not as the PathNode objects that
     * Compose's builder records.
     */
    public final ArrayList<Object> nodes = new ArrayList<>();

    private PathBuilder add(float... values) {
        nodes.add(values);
        return this;
    }

    public PathBuilder moveTo(float x, float y) {
        return add(0, x, y);
    }

    public PathBuilder lineTo(float x, float y) {
        return add(1, x, y);
    }

    public PathBuilder lineToRelative(float dx, float dy) {
        return add(2, dx, dy);
    }

    public PathBuilder horizontalLineTo(float x) {
        return add(3, x);
    }

    public PathBuilder horizontalLineToRelative(float dx) {
        return add(4, dx);
    }

    public PathBuilder verticalLineTo(float y) {
        return add(5, y);
    }

    public PathBuilder verticalLineToRelative(float dy) {
        return add(6, dy);
    }

    public PathBuilder curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        return add(7, dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public PathBuilder reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        return add(8, dx1, dy1, dx2, dy2);
    }

    public PathBuilder close() {
        return add(9);
    }
}
