package unnamed;

/** Stands in for Compose's ColumnScope: the receiver of a column's content (card, menu, sheet). */
public final class ColumnScope {
    public static final ColumnScope INSTANCE = new ColumnScope();

    private ColumnScope() {
    }
}
