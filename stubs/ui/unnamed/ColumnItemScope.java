package unnamed;

/** Stands in for one of Compose's receiver scopes, as a screen names it; the one receiver instance is ColumnScope.INSTANCE. */
public interface ColumnItemScope {
}
