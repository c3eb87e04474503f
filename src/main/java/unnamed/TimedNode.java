/*
 * A snapshot record holding one long. b copies the value into a new record for the given snapshot
 * id, and a overwrites this value with the value of another record.
 */
package unnamed;

public final class TimedNode extends ix2 {
    public long value;

    public TimedNode(long snapshotId, long value) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public final void a(ix2 record) {
        // Null check, then a cast: record must be a TimedNode.
        record.getClass();
        this.value = ((TimedNode) record).value;
    }

    @Override
    public final ix2 b(long snapshotId) {
        return new TimedNode(snapshotId, this.value);
    }
}
