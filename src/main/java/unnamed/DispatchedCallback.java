/*
 * Represents a callback attached to a dispatcher. cancel detaches it, and if it is the registry's
 * active callback, resets the registry and hands control to a controller or the fallback.
 */
package unnamed;

public abstract class DispatchedCallback {
   public Dispatcher dispatcher;
   public boolean cancelled;

   public final void cancel() {
      Dispatcher v0 = this.dispatcher;
      // Calling cancel before a dispatcher is set reports an error instead.
      if(v0 != null) {
         if(!this.cancelled) {
            v0.removeCallback(this, null);
         }

         CallbackRegistry registry = (CallbackRegistry) v0.state;
         Owner v2 = (Owner) v0.owner;
         // Only reset when this input is the active one
         if(equals(registry.activeCallback) && -1 == registry.activePriority) {
            ConstraintController v3 = registry.pendingController;
            // With no pending controller, one is looked up for priority -1, matching the
            // active-priority check above.
            if(v3 == null) {
               v3 = registry.findController(-1);
            }

            registry.pendingController = null;
            registry.activePriority = 0;
            registry.activeCallback = null;
            // If no controller is found, the back dispatcher's fallback runs instead.
            if(v3 == null) {
               ((ReadyFlag) v2.backDispatcher).fallback.run();
            }
            else {
               v3.onUnconstrained();
            }

            registry.stateFlow.update(null, CallbackState.IDLE);
         }

         // The flag is cleared even when this callback was not the active one.
         this.cancelled = false;
         return;
      }

      IllegalStateUtil.error("This input is not added to any dispatcher.");
   }

   public void onCancelChanged(boolean arg1) {
   }
}
