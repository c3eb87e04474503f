package unnamed;

/** Stands in for material3's Scaffold: the top bar above the content, on the container colour. */
public final class ScaffoldKt {
    private ScaffoldKt() {
    }

    public static void Scaffold(Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton, int fabPosition, long containerColor,
            long contentColor, Object insets, Object content, Composer composer, int changed, int defaults) {
        Nodes.emit(composer, UiNode.SCAFFOLD, modifier, node -> node.background = containerColor, () -> {
            Nodes.run(topBar, composer);
            Nodes.run(content, new ContentPadding(0f, 0f, 0f, 0f), composer);
            Nodes.run(bottomBar, composer);
        });
    }
}
