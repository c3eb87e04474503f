package unnamed;

/** Stands in for Compose's ScaffoldScope; the one receiver instance is ColumnScope.INSTANCE. */
public interface ScaffoldScope {
}
