/*
 * Mutable position state for one owner; start and end both begin at -1, and the buffer is built
 * with 15.
 */
package unnamed;

public final class StreamState {
    public final IndexBuffer buffer;
    public int start;
    public int end;
    public PendingEntry pending;
    public int index;
    public final StreamOwner owner;

    public StreamState(StreamOwner owner) {
        this.owner = owner;
        this.buffer = new IndexBuffer(15);
        this.start = -1;
        this.end = -1;
    }
}
