package unnamed;

/** What HubSyncPort extends. */
public interface SyncPortBase {
}
