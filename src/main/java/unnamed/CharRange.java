/*
 * An inclusive char range that iterates through CharRangeIterator. A start above the end marks the
 * range empty, and equals and hashCode treat every empty range as one value.
 */
package unnamed;

import java.util.Iterator;

public final class CharRange implements Iterable, CollectionMarker {

    public final char start;
    public final char endInclusive;

    static {
        new CharRange((char) 1, (char) 0);
    }

    public CharRange(char start, char end) {
        this.start = start;
        // The end is not stored as passed but taken from LambdaWrapper.lastElement with step 1.
        this.endInclusive = (char) LambdaWrapper.lastElement(start, end, 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CharRange) {
            char c = this.start;
            char c2 = this.endInclusive;
            // All empty ranges are equal to each other
            if (CloseableUtil.compare(c, c2) > 0) {
                CharRange charRange = (CharRange) obj;
                char c3 = charRange.start;
                char c4 = charRange.endInclusive;
                if (CloseableUtil.compare(c3, c4) > 0) {
                    return true;
                }
            }
            // If only one side is empty, the field comparison below decides, and it returns false.
            CharRange charRange2 = (CharRange) obj;
            if (this.start != charRange2.start || this.endInclusive != charRange2.endInclusive) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        char c = this.start;
        char c2 = this.endInclusive;
        if (CloseableUtil.compare(c, c2) > 0) {
            // Returning -1 for every empty range keeps hashCode consistent with equals.
            return -1;
        }
        // Example: 'a'..'c' hashes to 97 * 31 + 99 = 3106.
        return (c * 31) + c2;
    }

    @Override
    public final Iterator iterator() {
        return new CharRangeIterator(this.start, this.endInclusive);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
