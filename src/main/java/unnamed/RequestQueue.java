package unnamed;

/** The queue HubSyncPort exposes. */
public interface RequestQueue {
}
