package unnamed;

/** Provides a service of an AppContainer, of the given kind. */
public class ContainerProvider {
    public final AppContainer container;
    public final int kind;

    public ContainerProvider(AppContainer container, int kind) {
        this.container = container;
        this.kind = kind;
    }
}
