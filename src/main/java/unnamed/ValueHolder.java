package unnamed;

/** What DelegatingHolder is. */
public interface ValueHolder {
}
