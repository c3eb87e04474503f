package unnamed;

/** Stands in for Compose's Row: its measure policy, and the row itself. */
public final class RowKt {
    private RowKt() {
    }

    public static LayoutPolicy rowMeasurePolicy(Arrangement arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        return new LayoutPolicy(UiNode.ROW, arrangement, alignment);
    }

    /** A row of what content emits (content receives the row scope). */
    public static void Row(Modifier modifier, Arrangement arrangement, VerticalAlignment alignment, Object content, Composer composer) {
        Nodes.emit(composer, UiNode.ROW, modifier, node -> node.policy = rowMeasurePolicy(arrangement, alignment, composer, 0), () -> Nodes.run(content, ColumnScope.INSTANCE, composer));
    }
}
