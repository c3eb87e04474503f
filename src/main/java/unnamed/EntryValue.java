package unnamed;

/** The value of a ListEntry. */
public interface EntryValue {
}
