/*
 * Suspend state for HubSyncClient.runSync. When resumed, invokeSuspend stores the incoming result,
 * sets the sign bit of state and calls runSync again with this same object, returning whatever
 * runSync returns.
 */
package unnamed;

import java.util.Iterator;

import za.co.cydanix.server.db.AppDatabase;

public final class HubSyncContinuation extends Continuation3 {
    public int state;
    public Object result;
    public HubMatch match;
    public AppDatabase database;
    public IdMapping idMap;
    public Iterator iterator;
    public String name;
    public final HubSyncClient syncClient;

    public HubSyncContinuation(HubSyncClient client, Continuation3 continuation) {
        super(continuation);
        this.syncClient = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.syncClient.runSync(this);
    }
}
