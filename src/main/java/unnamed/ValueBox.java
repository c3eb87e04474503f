/*
 * Wrapper with value-based equality and hashing. getOrNull maps any FailedMarker to null and
 * returns any other object unchanged. toString prints a ClosedMarker value as-is and any other
 * value as Value(x).
 */
package unnamed;

public final class ValueBox {

    public static final FailedMarker failed = new FailedMarker();

    public final Object value;

    public ValueBox(Object value) {
        this.value = value;
    }

    public static final Object getOrNull(Object obj) {
        // The check matches any FailedMarker instance, not only the shared failed constant.
        if (obj instanceof FailedMarker) {
            return null;
        }
        return obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ValueBox) {
            return Shared.areEqual(this.value, ((ValueBox) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        // A null value hashes to 0.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        if (obj instanceof ClosedMarker) {
            return obj.toString();
        }
        return "Value(" + obj + ")";
    }
}
