package unnamed;

/**
 * Stands in for Compose's receiver scopes (ColumnScope, RowScope, ...): markers with no members,
 * so one instance is the receiver of every content lambda, under each name a body casts it to.
 */
public final class ColumnScope implements RowScope, ListScope, ScaffoldScope, SheetColumnScope, SectionScope, ColumnItemScope, ButtonContentScope, ButtonRowScope {
    public static final ColumnScope INSTANCE = new ColumnScope();

    private ColumnScope() {
    }
}
