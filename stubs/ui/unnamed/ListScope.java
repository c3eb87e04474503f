package unnamed;

/** Stands in for Compose's ListScope; the one receiver instance is ColumnScope.INSTANCE. */
public interface ListScope {
}
