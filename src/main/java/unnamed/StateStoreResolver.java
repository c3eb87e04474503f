/*
 * Returns null for any source that is not a StateStoreOwner. If the owner's store is set, it
 * returns a new FixedStateStore holding the current value; otherwise it returns the owner's own
 * store.
 */
package unnamed;

public final class StateStoreResolver extends StoreLookup {
    @Override
    public final StateStore resolve(StoreSource source) {
        source.getClass();
        StateStoreOwner stateStoreOwner = source instanceof StateStoreOwner ? (StateStoreOwner) source : null;
        if (stateStoreOwner == null) {
            return null;
        }
        if (stateStoreOwner.getStateStore().isSet()) {
            return new FixedStateStore(3, stateStoreOwner.getStateStore().getValue());
        }
        return stateStoreOwner.getStateStore();
    }
}
