/*
 * Pairs a kind with an arity as a value object whose equality and hash both use the two fields.
 */
package unnamed;

public final class KindWithArity {
    public final Kind kind;
    public final int arity;

    public KindWithArity(Kind kind, int arity) {
        this.kind = kind;
        this.arity = arity;
    }

    @Override
    public final boolean equals(Object o) {
        // Kind is compared by reference, arity numerically.
        if (this != o) {
            if (o instanceof KindWithArity) {
                KindWithArity other = (KindWithArity) o;
                if (kind == other.kind && arity == other.arity) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: arity 2 gives kind.hashCode() * 31 + 2.
        int kindHash = kind.hashCode() * 31;
        return Integer.hashCode(arity) + kindHash;
    }

    @Override
    public final String toString() {
        // Renders as KindWithArity(kind=..., arity=...), with appendClosing adding the arity and
        // the closing parenthesis.
        return InlineHelpers.appendClosing(new StringBuilder("KindWithArity(kind=").append(kind).append(", arity="), arity, ')');
    }
}
