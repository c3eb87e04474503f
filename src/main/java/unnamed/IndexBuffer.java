package unnamed;

/** The index buffer a StreamState starts with. */
public class IndexBuffer {
    public final int[] indexes;

    public IndexBuffer(int capacity) {
        this.indexes = new int[capacity];
    }
}
