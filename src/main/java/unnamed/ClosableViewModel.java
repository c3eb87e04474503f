/*
 * Closes every keyed and set-held closeable in the store under the store's lock, then runs the
 * onCleared hook for subclasses.
 */
package unnamed;

import java.util.Iterator;

public abstract class ClosableViewModel {
    public final CloseableStore closeables = new CloseableStore();

    public final void closeAll() {
        CloseableStore cs = closeables;
        // Once closed is set, later calls skip all closing and only run onCleared.
        if (!cs.closed) {
            cs.closed = true;

            synchronized (cs.lock) {
                Iterator it = cs.keyedCloseables.values().iterator();

                while (it.hasNext()) {
                    AutoCloseable closeable = (AutoCloseable) it.next();
                    CloseableStore.closeQuietly(closeable);
                }

                Iterator setIt = cs.closeablesSet.iterator();
                while (setIt.hasNext()) {
                    CloseableStore.closeQuietly((AutoCloseable) setIt.next());
                }

                // Only the set is emptied here; entries in the keyed map remain after closing.
                cs.closeablesSet.clear();
            }
        }

        // Runs on every call, including calls where closing was skipped.
        this.onCleared();
    }

    public void onCleared() {
    }
}
