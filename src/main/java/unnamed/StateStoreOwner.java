/*
 * Interface combining two store roles with one StateStore accessor.
 */
package unnamed;

public interface StateStoreOwner extends StoreParticipant, StoreAware {
    StateStore stateStore();
}
