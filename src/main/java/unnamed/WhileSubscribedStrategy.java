/*
 * A field-free value type whose instances all equal one another. hashCode is a constant computed
 * from Long.MAX_VALUE and 0. toString wraps the list produced by os.z0 in a
 * SharingStarted.WhileSubscribed( prefix and a closing parenthesis.
 */
package unnamed;

public final class WhileSubscribedStrategy {
    @Override
    public final boolean equals(Object other) {
        if (other instanceof WhileSubscribedStrategy) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(Long.MAX_VALUE) + (Long.hashCode(0L) * 31);
    }

    @Override
    public final String toString() {
        // parts comes from oz0.n applied to a new mh1 created with argument 2.
        mh1 parts = oz0.n(new mh1(2));
        return qi0.p(new StringBuilder("SharingStarted.WhileSubscribed("), os.z0(parts, null, null, null, null, 63), ')');
    }
}
