package unnamed;

/**
 * Holds one shared zero-length int array for reuse.
 */
public abstract class EmptyIntArrays {
    public static final int[] EMPTY_INTS;

    static {
        new IntArrayList(0);
        EMPTY_INTS = new int[0];
    }
}
