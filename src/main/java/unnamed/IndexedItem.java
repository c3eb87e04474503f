/*
 * Indexable item whose only state is the integer passed to its base constructor.
 */
package unnamed;

public final class IndexedItem extends IndexedBase implements Indexable {
    public IndexedItem(int i) {
        super(i);
    }
}
