package unnamed;

/** Stands in for Compose's RowScope: the receiver of a row's content (button, top bar actions). */
public final class RowScope {
    public static final RowScope INSTANCE = new RowScope();

    private RowScope() {
    }
}
