/*
 * Two nulls are equal, one null is unequal, and otherwise the first value's equals decides.
 */
package unnamed;

/** Null-safe equality of the records' fields. */
public final class CloseableUtil {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean objectEquals(Object first, Object second) {
        return areEqual(first, second);
    }
}
