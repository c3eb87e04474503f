package unnamed;

/** Stands in for Compose's Column: its measure policy, and the column itself. */
public final class ColumnKt {
    private ColumnKt() {
    }

    public static LayoutPolicy columnMeasurePolicy(Arrangement arrangement, HorizontalAlignment alignment, Composer composer, int changed) {
        return new LayoutPolicy(UiNode.COLUMN, arrangement, alignment);
    }

    /** A column of what content emits (content receives the column scope). */
    public static void Column(Modifier modifier, Arrangement arrangement, HorizontalAlignment alignment, Object content, Composer composer) {
        Nodes.emit(composer, UiNode.COLUMN, modifier, node -> node.policy = columnMeasurePolicy(arrangement, alignment, composer, 0), () -> Nodes.run(content, ColumnScope.INSTANCE, composer));
    }
}
