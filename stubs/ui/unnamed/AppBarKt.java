package unnamed;

/** Stands in for material3's TopAppBar (navigation icon, title, actions in a row) and its colours. */
public final class AppBarKt {
    private AppBarKt() {
    }

    public static TopAppBarColors topAppBarColors(long containerColor, long titleColor, long iconColor, Composer composer) {
        return new TopAppBarColors(containerColor, titleColor, iconColor);
    }

    public static void TopAppBar(Object title, Modifier modifier, Object navigationIcon, Object actions, float expandedHeight, Object windowInsets, TopAppBarColors colors,
            Composer composer, int changed) {
        // Ignores expandedHeight, windowInsets and the title and icon colours, which material3
        // applies.
        Nodes.emit(composer, UiNode.TOP_BAR, modifier, node -> node.background = colors != null ? colors.containerColor : 0L, () -> {
            Nodes.run(navigationIcon, composer);
            Nodes.run(title, composer);
            Nodes.run(actions, ColumnScope.INSTANCE, composer);
        });
    }
}
