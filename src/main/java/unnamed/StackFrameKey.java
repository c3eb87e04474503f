/*
 * A value key for a composition stack frame made of a group key and an optional group offset. The
 * sourceInfo argument is not stored. equals, hashCode and toString all treat it as null.
 */
package unnamed;

public final class StackFrameKey {
    public final int groupKey;
    public final Integer groupOffset;

    public StackFrameKey(int groupKey, le0 sourceInfo, Integer groupOffset) {
        this.groupKey = groupKey;
        this.groupOffset = groupOffset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StackFrameKey)) {
            return false;
        }
        StackFrameKey stackFrameKey = (StackFrameKey) other;
        if (this.groupKey != stackFrameKey.groupKey) {
            return false;
        }
        // The group keys already match here. oz0.k is given two nulls where source info would be
        // compared, and then the two offsets.
        if (oz0.k(null, null) && oz0.k(this.groupOffset, stackFrameKey.groupOffset)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: groupKey 2 with offset 7 gives (2*31+0)*31+7 = 1929. With no offset, the result
        // is 1922.
        int hash = ((Integer.hashCode(this.groupKey) * 31) + 0) * 31;
        Integer offset = this.groupOffset;
        if (offset != null) {
            return hash + offset.hashCode();
        }
        return hash;
    }

    @Override
    public final String toString() {
        // sourceInfo always prints as null.
        return "ComposeStackTraceFrame(groupKey=" + this.groupKey + ", sourceInfo=" + ((Object) null) + ", groupOffset=" + this.groupOffset + ')';
    }
}
