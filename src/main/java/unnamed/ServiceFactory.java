/*
 * Creates a new object on each invoke, chosen by kind. Kind 0 makes a RegistryEntry and registers
 * it with the container's registry before returning it, so each call registers another entry. Any
 * other kind returns a LazyHolder over a ContainerProvider built with 6.
 */
package unnamed;

public final class ServiceFactory implements Factory {
    public final int kind;
    public final AppContainer container;

    public ServiceFactory(AppContainer container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        AppContainer appContainer = this.container;
        switch (i) {
            case 0:
                RegistryEntry entry = new RegistryEntry();
                appContainer.registry().register(entry);
                return entry;
            default:
                return new LazyHolder(new ContainerProvider(appContainer, 6));
        }
    }
}
