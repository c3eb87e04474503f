package unnamed;

/** What IndexedItem is. */
public interface Indexable {
}
