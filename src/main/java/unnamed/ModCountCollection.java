package unnamed;

/** A collection of at most one element with a modification count, as ModCountIterator walks it. */
public class ModCountCollection {
    public Object element;
    public int modCount;

    public static int getModCount(ModCountCollection collection) {
        return collection.modCount;
    }

    public static int currentModCount(ModCountCollection collection) {
        return collection.modCount;
    }

    public static int readModCount(ModCountCollection collection) {
        return collection.modCount;
    }

    public void clear() {
        element = null;
        modCount++;
    }
}
