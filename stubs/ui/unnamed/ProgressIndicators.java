package unnamed;

/** Stands in for material3's CircularProgressIndicator. */
public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    /**
     * Only color is kept; stroke and track settings are ignored.
     */
    public static void circular(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, Composer composer, int changed, int defaults) {
        Nodes.emit(composer, UiNode.PROGRESS, modifier, node -> node.color = color);
    }
}
