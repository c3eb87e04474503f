package unnamed;

/** An entry ServiceFactory registers. */
public class RegistryEntry {
}
