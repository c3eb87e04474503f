/*
 * Pairs a MutexLock with an AtomicReference that starts as null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicJobHolder {
    public final AtomicReference pendingRequest = new AtomicReference(null);
    public final MutexLock lock = new MutexLock();

    public static Object runExclusive(AtomicJobHolder holder, Callback block, Continuation2 continuation) {
        // A null holder throws NullPointerException here, before any BackgroundSyncJob is created.
        holder.getClass();
        return ComposeEffects.runInContext(new BackgroundSyncJob(holder, block, null, 4), continuation);
    }
}
