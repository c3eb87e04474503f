package unnamed;

/** Base of IndexedItem: an item at an index. */
public abstract class IndexedBase {
    public final int index;

    public IndexedBase(int index) {
        this.index = index;
    }
}
