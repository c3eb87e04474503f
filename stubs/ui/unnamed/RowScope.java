package unnamed;

/** Stands in for Compose's RowScope; the one receiver instance is ColumnScope.INSTANCE. */
public interface RowScope {
}
