/*
 * A ConstraintController is a handler held in a ConstraintTracker's controllers set. Both detach
 * and setActive end by asking the tracker's ConstraintOwner to refresh. When the owner's current
 * entry is this controller, detach resets current, currentState and currentValue, calling
 * onConstrained first if the state was -1. It then removes the controller from the owner's added
 * and removed collections. Subclasses supply the four callbacks.
 */
package unnamed;

import java.util.LinkedHashSet;

/**
 * Base class for a handler registered with a tracker; it can detach itself and toggle whether it is active.
 */
public abstract class ConstraintController {
    public final void detach() {
        ConstraintTracker constraintsTracker = this.tracker;
        // Only a removal that actually found this controller goes on. A second detach, or one with
        // no tracker, does nothing.
        if (constraintsTracker != null) {
            // Remove this controller from the tracker's set.
            boolean contained = ((LinkedHashSet) constraintsTracker.controllers).remove(this);
            if (contained) {
                ConstraintOwner owner = (ConstraintOwner) constraintsTracker.owner;
                if (equals(owner.current)) {
                    int state = owner.currentState;
                    boolean wasConstrained = state == -1;
                    if (wasConstrained) {
                        this.onConstrained();
                    }
                    owner.current = null;
                    owner.currentState = 0;
                    owner.currentValue = null;
                }
                owner.added.remove(this);
                owner.removed.remove(this);
                // The tracker is cleared before the refresh, so later setActive calls on this
                // controller change the flag without triggering a refresh.
                this.tracker = null;

                owner.refresh();
            }
        }
    }

    public abstract void onConstrained();

    public abstract void onUnconstrained();

    public abstract void onAdded(ConstraintItem adapter);

    public abstract void onRemoved(ConstraintItem adapter);

    public final void setActive(boolean active) {
        // Setting the same value again is a no-op and skips the refresh.
        if (this.active != active) {
            this.active = active;
            ConstraintTracker constraintsTracker = this.tracker;
            if (constraintsTracker != null) {
                ((ConstraintOwner) constraintsTracker.owner).refresh();
            }
        }
    }

    public ConstraintTracker tracker;

    public Dimens listener;

    public boolean active;
}
