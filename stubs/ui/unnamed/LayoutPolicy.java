package unnamed;

/** Stands in for Compose's column, row and box measure policies: which layout a node is, and how it places children. */
public final class LayoutPolicy {
    public final int kind;
    public final Object arrangement;
    public final Object alignment;

    LayoutPolicy(int kind, Object arrangement, Object alignment) {
        this.kind = kind;
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
