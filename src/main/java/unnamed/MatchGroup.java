/*
 * Value object pairing a matched string with its index range; equality, hashing and the text form
 * all use both fields.
 */
package unnamed;

import kotlin.ranges.IntRange;

public final class MatchGroup {
    public final String value;
    public final IntRange range;

    public MatchGroup(String str, IntRange valueRange) {
        this.value = str;
        this.range = valueRange;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchGroup)) {
            return false;
        }
        MatchGroup matchGroup = (MatchGroup) obj;
        return this.value.equals(matchGroup.value) && this.range.equals(matchGroup.range);
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the value's hash plus the range's hash, so two groups that are
        // equal by both fields always hash alike.
        return this.range.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
    }
}
