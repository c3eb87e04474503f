package unnamed;

/** Stands in for Compose's Box: its measure policy, and the empty box. */
public final class BoxKt {
    private BoxKt() {
    }

    public static LayoutPolicy rememberBoxMeasurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(UiNode.BOX, null, alignment);
    }

    /** A box with no content: what it shows comes from its modifier (size, background, clip). */
    public static void Box(Modifier modifier, Composer composer, int changed) {
        Nodes.emit(composer, UiNode.BOX, modifier, null);
    }
}
