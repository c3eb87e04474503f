package unnamed;

/** What a StreamState belongs to. */
public interface StreamOwner {
}
