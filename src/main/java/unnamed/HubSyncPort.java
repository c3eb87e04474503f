/*
 * Extends the base sync port with access to a request queue.
 */
package unnamed;

public interface HubSyncPort extends SyncPortBase {

    RequestQueue getRequestQueue();
}
