/*
 * Holds a window's bounds and density. getBounds builds a new Rect from the stored Bounds on every
 * call, so changing the returned Rect does not change this object. Equality needs the exact
 * WindowMetrics class, equal bounds and equal density, and hashCode combines the same two parts.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowMetrics {
    public final Bounds _bounds;
    public final float density;

    /**
     * Wraps the given Rect in a Bounds; the second constructor takes a Bounds as it is.
     */
    public WindowMetrics(Rect rect, float density) {
        this._bounds = new Bounds(rect);
        this.density = density;
    }

    public final Rect getBounds() {
        Bounds bounds = this._bounds;
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        Class cls;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            cls = obj.getClass();
        } else {
            cls = null;
        }
        // Compares exact classes, so a null or any other type gives false.
        if (!WindowMetrics.class.equals(cls)) {
            return false;
        }
        WindowMetrics windowMetrics = (WindowMetrics) obj;
        if (!Shared.areEqual(this._bounds, windowMetrics._bounds)) {
            return false;
        }
        // Float comparison uses ==, so a NaN density never matches another instance; only the
        // identity check above accepts it.
        if (this.density == windowMetrics.density) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Bounds hash times 31 plus the density hash. For example, bounds hash 2 and density hash
        // 5 give 67.
        return Float.hashCode(this.density) + (this._bounds.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WindowMetrics(_bounds=");
        sb.append(this._bounds).append(", density=");
        // Produces text such as WindowMetrics(_bounds=..., density=2.0).
        return InlineHelpers.appendAndClose(sb, this.density, ')');
    }

    public WindowMetrics(Bounds bounds, float density) {
        this._bounds = bounds;
        this.density = density;
    }
}
