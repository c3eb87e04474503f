package unnamed;

/** What an AppContainer registers its entries in. */
public interface ServiceRegistry {
    void register(RegistryEntry entry);
}
