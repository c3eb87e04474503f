/*
 * Reads go through one version counter that each write bumps; unlike SnapshotStateList, writes are
 * not kept apart per snapshot.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/** Stands in for Compose's SnapshotStateList: a list whose change recomposes what read it. */
public class StateList<T> extends AbstractList<T> {
    private final List<T> items = new ArrayList<>();
    private final MutableStateKt.SnapshotState version = MutableStateKt.mutableStateOf(0);

    @Override
    public T get(int index) {
        version.getValue();
        return items.get(index);
    }

    @Override
    public int size() {
        version.getValue();
        return items.size();
    }

    @Override
    public void add(int index, T element) {
        items.add(index, element);
        changed();
    }

    @Override
    public T set(int index, T element) {
        T old = items.set(index, element);
        changed();
        return old;
    }

    @Override
    public T remove(int index) {
        T old = items.remove(index);
        changed();
        return old;
    }

    @Override
    public ListIterator<T> listIterator() {
        return new StateListIterator<>(super.listIterator());
    }

    private void changed() {
        version.setValue((Integer) version.getValue() + 1);
    }
}
