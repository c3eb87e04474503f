/*
 * Growable list of ints in which elements is the backing array and only its first size slots are
 * live. add grows the array through ensureCapacity before writing at index size. get, set and
 * removeAt check the index against size and pass out-of-range cases to n1.r; if that returns, get
 * yields 0 and the other two change nothing. equals and hashCode consider only the live slots.
 */
package unnamed;

import java.util.Arrays;

public final class IntList {
    public int[] elements;
    public int size;

    public IntList(int i) {
        this.elements = (i == 0) ? py0.a : new int[i];
    }

    public IntList() {
        this(16);
    }

    public final void add(int element) {
        this.ensureCapacity(this.size + 1);
        int[] content = this.elements;
        int i = this.size;
        content[i] = element;
        this.size = i + 1;
    }

    public final void ensureCapacity(int capacity) {
        int[] content = this.elements;
        if (content.length < capacity) {
            // Grows to the larger of the requested capacity and one and a half times the current
            // length; adding to a full 16-slot array gives max(17, 24) = 24 slots.
            this.elements = Arrays.copyOf(content, Math.max(capacity, content.length * 3 / 2));
        }
    }

    public final int get(int index) {
        if (index < 0 || index >= this.size) {
            n1.r("Index must be between 0 and size");
            return 0;
        }
        return this.elements[index];
    }

    public final void removeAt(int index) {
        if (index < 0 || index >= this.size) {
            n1.r("Index must be between 0 and size");
            return;
        }
        int[] content = this.elements;
        int removed = content[index];
        // Removing the last element needs no shifting, only the size decrement.
        if (index != this.size - 1) {
            ue.Z(content, content, index, index + 1, this.size);
        }
        this.size--;
    }

    public final void set(int index, int value) {
        if (index < 0 || index >= this.size) {
            n1.r("Index must be between 0 and size");
            return;
        }
        int[] content = this.elements;
        int old = content[index];
        content[index] = value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntList)) {
            return false;
        }
        IntList that = (IntList)other;
        if (that.size != this.size) {
            return false;
        }
        int[] left = this.elements;
        int[] right = that.elements;
        jy0 progression = qe0.e0(0, size);
        int start = progression.i;
        int end = progression.j;
        if (start <= end) {
            for (; left[start] == right[start]; ++start) {
                if (start == end) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int[] content = this.elements;
        int result = 0;
        int i = 0;
        int count = size;
        while (i < count) {
            int value = content[i++];
            // Sums 31 times each value, so element order does not change the hash: [1, 2] and [2,
            // 1] both give 93.
            result += Integer.hashCode(value) * 31;
        }
        return result;
    }

    /**
     * Prints only the live elements, separated by a comma and a space, as in [1, 2, 3].
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence)"[");
        int[] content = this.elements;
        int count = size;
        for (int i = 0; i < count; ++i) {
            int value = content[i];
            if (i == -1) {
                sb.append((CharSequence)"...");
                return sb.toString();
            }
            if (i != 0) {
                sb.append((CharSequence)", ");
            }
            sb.append(value);
        }

        sb.append((CharSequence)"]");
        return sb.toString();
    }
}
