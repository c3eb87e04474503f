/*
 * EntryIterator yields the Map.Entry values of a SmallMap. It first walks the owner's entries list
 * by index and then walks the entry set of the overflow map. The start field holds the index of
 * the last entry returned and begins at -1. Once start moves past the list size, calls go to a
 * delegate iterator that is created the first time it is needed. remove deletes through removeAt
 * for list positions and through the delegate otherwise.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
    public EntryIterator(SmallMap owner) {
        this.owner = owner;
        start = -1;
    }

    public final Iterator delegateIterator() {
        Iterator currentIterator = this.delegate;
        if (currentIterator == null) {
            // The overflow iterator is created once and then reused, so its position persists
            // across calls.
            currentIterator = owner.overflow.entrySet().iterator();
            this.delegate = currentIterator;
        }
        return currentIterator;
    }

    @Override
    public boolean hasNext() {
        boolean hasNext;
        boolean result;
        // For example, with three list entries and start 1, index 2 is still in the list. At start
        // 2, the answer comes from the overflow iterator.
        if ((this.start + 1) < this.owner.entries.size()) {
            result = true;
        } else {
            hasNext = this.delegateIterator().hasNext();
            result = hasNext;
        }
        return result;
    }

    @Override
    public Object next() {
        this.hNext = true;
        int index = start + 1;
        start = index;
        boolean inOverflow;
        if (index < this.owner.entries.size()) {
            inOverflow = false;
        } else {
            inOverflow = true;
        }
        if (!inOverflow) {
            return (Map.Entry) this.owner.entries.get(start);
        } else {
            Object next = this.delegateIterator().next();
            return (Map.Entry) next;
        }
    }

    @Override
    public void remove() {
        boolean delete = this.hNext;
        if (delete) {
            this.hNext = false;

            int modCount = SmallMap.modCount;
            this.owner.checkModifiable();

            if (start < this.owner.entries.size()) {
                // Stepping start back after removeAt makes the next call to next use the same
                // index again.
                this.owner.removeAt(start--);
            } else {
                this.delegateIterator().remove();
            }
        } else {
            CoroutineErrors.fail("remove() was called before next()");
        }
    }


    public final SmallMap owner;

    // Set by next(), cleared by remove().
    public boolean hNext;

    public int start;

    public Iterator delegate;
}
