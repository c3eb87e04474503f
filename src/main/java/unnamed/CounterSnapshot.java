/*
 * An int count stored as a StateRecord tagged with a snapshot id: create copies the count under a
 * new id, and assign copies the count from another record.
 */
package unnamed;

public final class CounterSnapshot extends StateRecord {

    public int count;

    public CounterSnapshot(int count, long snapshotId) {
        super(snapshotId);
        this.count = count;
    }

    @Override
    public final void assign(StateRecord value) {
        value.getClass();
        this.count = ((CounterSnapshot) value).count;
    }

    @Override
    public final StateRecord create(long snapshotId) {
        return new CounterSnapshot(this.count, snapshotId);
    }
}
