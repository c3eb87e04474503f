package unnamed;

/** The holder ServiceFactory hands out over a ContainerProvider. */
public class LazyHolder {
    public final ContainerProvider provider;

    public LazyHolder(ContainerProvider provider) {
        this.provider = provider;
    }
}
