package unnamed;

/** Resolves a service, as a result that may hold a failure. */
public interface ServiceProvider {
    Object resolve();
}
