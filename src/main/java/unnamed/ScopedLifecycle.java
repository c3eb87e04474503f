/*
 * Node that registers itself with host.registry on start and unregisters on stop; host must be set
 * beforehand.
 */
package unnamed;

public final class ScopedLifecycle extends ModifierNode implements HostObserver {
    public NodeHost host;

    @Override
    public final void onStart() {
        this.host.registry.register(this);
    }

    @Override
    public final void onStop() {
        this.host.registry.unregister(this);
    }
}
