/*
 * Continuation for the worker's pruneOldMatches coroutine. invokeSuspend records the value it
 * resumed with, sets the state flag, and calls pruneOldMatches again, passing itself.
 */
package unnamed;

import java.util.Iterator;

import za.co.cydanix.server.db.AppDatabase;
import za.co.cydanix.server.sync.CloudSyncWorker;

public final class SyncWorkerContinuation extends Continuation3
{
    /**
     * Holds the value from the last resume. The fields below it, up to worker, are public and are
     * not read or written in this class.
     */
    public Object result;
    public int stateFlags;
    public Iterator iterator;
    public AppDatabase database;
    public String token;
    public Match entity;
    public int index;
    public int count;
    public final CloudSyncWorker worker;

    public SyncWorkerContinuation(final CloudSyncWorker worker, final Continuation3 continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // the high bit marks a resumed call for the worker's state machine
        this.stateFlags |= Integer.MIN_VALUE;
        // Passes null as the first argument and returns whatever pruneOldMatches returns for this
        // re-entry.
        return this.worker.pruneOldMatches(null, (Continuation3)this);
    }
}
