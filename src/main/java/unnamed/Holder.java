/*
 * Process-wide singleton holding a mutable count and one bucket state created with it.
 */
package unnamed;

public final class Holder {
    public static final Holder INSTANCE = new Holder();
    public int count;
    public final BucketState state = new BucketState();
}
