/*
 * Hands every call to the wrapped iterator and adds no checks.
 */
package unnamed;

import java.util.ListIterator;

/** Stands in for the iterator of Compose's SnapshotStateList. */
public final class StateListIterator<T> implements ListIterator<T> {
    private final ListIterator<T> iterator;

    StateListIterator(ListIterator<T> iterator) {
        this.iterator = iterator;
    }

    public boolean hasNext() { return iterator.hasNext(); }
    public T next() { return iterator.next(); }
    public boolean hasPrevious() { return iterator.hasPrevious(); }
    public T previous() { return iterator.previous(); }
    public int nextIndex() { return iterator.nextIndex(); }
    public int previousIndex() { return iterator.previousIndex(); }
    public void remove() { iterator.remove(); }
    public void set(T t) { iterator.set(t); }
    public void add(T t) { iterator.add(t); }
}
