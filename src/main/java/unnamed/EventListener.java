/*
 * Listener interface adding a single onEvent callback to the lifecycle callbacks it extends.
 */
package unnamed;

public interface EventListener extends ActivityLifecycleCallbacks3 {
    void onEvent(EventArgs eventArgs);
}
