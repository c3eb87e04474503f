/*
 * An immutable record of one scroll capture candidate: its node, nesting depth, viewport bounds in
 * window coordinates and layout coordinates, with a toString that lists all four.
 */
package unnamed;

public final class ScrollCaptureCandidate {
    public final int depth;
    public final ScrollNode node;
    public final Bounds viewportBounds;
    public final Coordinates coordinates;

    public ScrollCaptureCandidate(ScrollNode node, int depth, Bounds bounds, Coordinates coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBounds = bounds;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBounds + ", coordinates=" + this.coordinates + ')';
    }
}
