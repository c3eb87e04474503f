package unnamed;

/** The key of a ListEntry. */
public interface EntryKey {
}
