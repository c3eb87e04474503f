/*
 * Wraps one string value, and equality and hash come from that string alone. Two annotations with
 * equal text are therefore interchangeable as map or set keys. toString passes ')', a prefix and
 * the value to qi0.k.
 */
package unnamed;

public final class TextAnnotation implements xb {
    public final String value;

    public TextAnnotation(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof TextAnnotation) && this.value.equals(((TextAnnotation) other).value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return qi0.k(')', "StringAnnotation(value=", this.value);
    }
}
