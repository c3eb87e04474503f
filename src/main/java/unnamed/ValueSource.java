package unnamed;

/** The source a TaggedValue names. */
public interface ValueSource {
}
