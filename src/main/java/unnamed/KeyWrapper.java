/*
 * Wraps a Rect2 as a key whose rect() hands back the same object, with equality and hashing
 * delegated to it so that equal rectangles make equal keys.
 */
package unnamed;

public final class KeyWrapper extends KeyBase {
    public final Rect2 wrapped;

    public KeyWrapper(Rect2 rect) {
        this.wrapped = rect;
    }

    @Override
    public final Rect2 rect() {
        return this.wrapped;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Another KeyBase type holding an equal rectangle still compares unequal here.
        if (!(other instanceof KeyWrapper)) {
            return false;
        }
        Rect2 wrapped = ((KeyWrapper) other).wrapped;
        return this.wrapped.equals(wrapped);
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
