package unnamed;

/** The entry a StreamState has pending. */
public interface PendingEntry {
}
