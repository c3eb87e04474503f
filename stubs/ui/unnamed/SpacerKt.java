package unnamed;

/** Stands in for Compose's Spacer. */
public final class SpacerKt {
    private SpacerKt() {
    }

    public static void Spacer(Composer composer, Modifier modifier) {
        Nodes.emit(composer, UiNode.SPACER, modifier, null);
    }
}
