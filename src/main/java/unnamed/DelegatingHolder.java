/*
 * ValueHolder that stores the HolderDelegate it receives in a public final field, with no further
 * behaviour.
 */
package unnamed;

public final class DelegatingHolder implements ValueHolder {

    public final HolderDelegate delegate;

    public DelegatingHolder(HolderDelegate delegate) {
        this.delegate = delegate;
    }
}
