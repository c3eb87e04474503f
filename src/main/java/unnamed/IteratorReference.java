/*
 * Callable reference to IterableOwner.iterator(), shared through the singleton INSTANCE, that
 * takes an IterableOwner and returns its iterator.
 */
package unnamed;

public final class IteratorReference extends MethodReferenceBase implements Callback
{
    public static final IteratorReference INSTANCE;

    @Override
    public final Object invoke(final Object o) {
        final IterableOwner owner = (IterableOwner)o;
        // getClass() makes a null argument fail with NullPointerException before iterator() is
        // reached.
        owner.getClass();
        return owner.iterator();
    }

    public IteratorReference(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }

    static {
        // Arity 1 matches the single receiver argument that invoke expects.
        INSTANCE = new IteratorReference(1, IterableOwner.class, "iterator", "iterator()Ljava/util/Iterator;", 0);
    }
}
