package unnamed;

/** The parent of a NamedGroupNode. */
public interface gt2 {
}
