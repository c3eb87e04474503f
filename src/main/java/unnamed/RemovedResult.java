/*
 * Wraps a ValueHolder as a removed item; toString prints it as Removed[item].
 */
package unnamed;

public final class RemovedResult {
    public final ValueHolder item;

    public RemovedResult(ValueHolder item) {
        this.item = item;
    }

    @Override
    public final String toString() {
        return "Removed[" + item + "]";
    }
}
