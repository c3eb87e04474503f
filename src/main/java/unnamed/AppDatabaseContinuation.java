/*
 * Holds the suspended state of HubSyncClient.discoverHubAddress between resumptions; invokeSuspend
 * stores the resumed result and re-enters that method with this object.
 */
package unnamed;

import za.co.cydanix.server.db.AppDatabase;

public final class AppDatabaseContinuation extends Continuation3 {
    public final HubSyncClient owner;
    public AppDatabase database;
    public Match session;
    public String token;
    public Object value;
    public String host;
    public String address;
    public Object result;
    public int label;

    public AppDatabaseContinuation(HubSyncClient hubSyncClient, Continuation3 continuation) {
        super(continuation);
        this.owner = hubSyncClient;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so the lower bits of label keep their
        // value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.discoverHubAddress(null, null, this);
    }
}
