package unnamed;

/** Stands in for Compose's Column: its measure policy. */
public final class ColumnKt {
    private ColumnKt() {
    }

    public static LayoutPolicy columnMeasurePolicy(Arrangement arrangement, HorizontalAlignment alignment, Composer composer, int changed) {
        return new LayoutPolicy(UiNode.COLUMN, arrangement, alignment);
    }
}
