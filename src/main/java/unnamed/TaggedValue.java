/*
 * Immutable pair of a value source and an untyped payload, both stored as given.
 */
package unnamed;

public final class TaggedValue {
    public final ValueSource source;
    public final Object payload;

    public TaggedValue(final ValueSource sourceType,
                       final Object payload) {
        this.source = sourceType;
        this.payload = payload;
    }
}
