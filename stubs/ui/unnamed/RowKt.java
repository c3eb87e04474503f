package unnamed;

/** Stands in for Compose's Row: its measure policy. */
public final class RowKt {
    private RowKt() {
    }

    public static LayoutPolicy rowMeasurePolicy(Arrangement arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        return new LayoutPolicy(UiNode.ROW, arrangement, alignment);
    }
}
