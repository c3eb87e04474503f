/*
 * A mutable set view over a HashMapBuilder whose behaviour depends on kind. Kind 0 acts as the
 * entry set and matches Map.Entry objects by key index and stored value. Any other kind acts as
 * the key set. Size, emptiness and clear go straight to the map, and adding is always unsupported.
 * The remove paths call checkMutable on the map before changing it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapView extends BaseMutableSet {
    public final int kind;
    public final HashMapBuilder map;

    public MapView(HashMapBuilder map, int kind2) {
        super(0);
        this.kind = kind2;
        this.map = map;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.map.length;
            default:
                return this.map.length;
        }
    }

    @Override
    public final boolean add(Object obj) {
        // For kind 0, a null argument throws NullPointerException and a non-entry throws
        // ClassCastException before the UnsupportedOperationException; other kinds throw
        // UnsupportedOperationException for any argument.
        switch (this.kind) {
            case 0:
                ((Map.Entry) obj).getClass();
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0:
                // A null collection throws NullPointerException before the
                // UnsupportedOperationException.
                collection.getClass();
                throw new UnsupportedOperationException();
            default:
                collection.getClass();
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        boolean z;
        switch (this.kind) {
            case 0:
                // A non-entry argument or a missing key (negative index) gives false; a found key
                // also needs its stored value to match by areEqual.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int i = this.map.indexOfKey(entry.getKey());
                    if (i >= 0) {
                        Object[] objArr = this.map.valuesArray;
                        objArr.getClass();
                        if (CloseableUtil.areEqual(objArr[i], entry.getValue())) {
                            z = true;
                            return z;
                        }
                    }
                }
                z = false;
                return z;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                // The map's containsAllEntries checks the entries, after a null collection has
                // already thrown.
                return this.map.containsAllEntries(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new MapBuilderIterator(this.map, 0);
            default:
                return new MapBuilderIterator(this.map, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        boolean z;
        switch (this.kind) {
            case 0:
                // A non-entry returns false without calling checkMutable. An entry is removed only
                // when its key is present and its value matches.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    this.map.checkMutable();
                    int i = this.map.indexOfKey(entry.getKey());
                    if (i >= 0) {
                        Object[] objArr = this.map.valuesArray;
                        objArr.getClass();
                        if (CloseableUtil.areEqual(objArr[i], entry.getValue())) {
                            this.map.removeEntryAt(i);
                            z = true;
                            return z;
                        }
                    }
                }
                z = false;
                return z;
            default:
                // checkMutable runs even when the key turns out to be absent.
                this.map.checkMutable();
                int i2 = this.map.indexOfKey(obj);
                if (i2 < 0) {
                    return false;
                }
                this.map.removeEntryAt(i2);
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        // The null check and checkMutable run before the base implementation touches any element,
        // and both kinds behave the same here.
        collection.getClass();
        switch (this.kind) {
            case 0:
                this.map.checkMutable();
                return super.removeAll(collection);
            default:
                this.map.checkMutable();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        switch (this.kind) {
            case 0:
                this.map.checkMutable();
                return super.retainAll(collection);
            default:
                this.map.checkMutable();
                return super.retainAll(collection);
        }
    }
}
