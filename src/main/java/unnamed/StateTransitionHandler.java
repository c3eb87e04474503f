/*
 * Ties a slot's value to state events from an owner: on one event the factory builds the value
 * from owner, and on another the value is released and cleared. All other events are ignored.
 */
package unnamed;

public final class StateTransitionHandler
    implements StateChangeObserver {
    public final ObservedOwner owner;
    public final CorrectionStats slot;
    public final Callback factory;

    public StateTransitionHandler(ObservedOwner owner, CorrectionStats slot, Callback factory) {
        this.owner = owner;
        this.slot = slot;
        this.factory = factory;
    }

    // Creates the slot value on event ordinal 1 and releases it on ordinal 4
    @Override
    public final void onStateChange(StateOwner source, StateEvent event) {
        int ordinal = event.ordinal();

        switch (ordinal) {
            case 1:
                this.slot.value = this.factory.invoke(this.owner);
                break;
            case 4:
                Releasable current = (Releasable) this.slot.value;
                if (current != null) {
                    current.release();
                }
                // Clearing after release means a repeated release event finds null and does
                // nothing.
                this.slot.value = null;
                break;
        }
    }
}
