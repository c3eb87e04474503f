/*
 * A read-only map entry whose equality and hash come only from its key and value. It also carries
 * previous/next links and an isAdded flag, which no method here reads or changes.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Map;

public final class ListEntry implements Map.Entry, KMappedMarker {
    public final EntryKey key;
    public final EntryValue value;
    public ListEntry previous;
    public ListEntry next;
    public boolean isAdded;

    public ListEntry(EntryKey key, EntryValue value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // Only another ListEntry can be equal, so a different Map.Entry type with the same key and
        // value compares unequal.
        if (obj instanceof ListEntry) {
            ListEntry entry = (ListEntry) obj;
            // A null key or value throws NullPointerException here, as it does in hashCode.
            if (key.equals(entry.key)) {
                // Keys and values both match by equals.
                return value.equals(entry.value);
            }
        }

        return false;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        // For example, a key hash of 2 and a value hash of 5 give 2*31+5 = 67. The links and
        // isAdded do not take part.
        return (key.hashCode() * 31) + value.hashCode();
    }

    @Override
    public final Object setValue(Object value) {
        // Always throws, because the value field is final and the entry is read-only.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final String toString() {
        return "Entry(key=" + key + ", value=" + value + ")";
    }
}
