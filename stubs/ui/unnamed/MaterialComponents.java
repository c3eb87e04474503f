package unnamed;

/** Stands in for material3's HorizontalDivider. */
public final class MaterialComponents {
    private MaterialComponents() {
    }

    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        Nodes.emit(composer, UiNode.DIVIDER, modifier, node -> node.color = color);
    }
}
