package unnamed;

/** What ServiceDispatchContinuation runs a service of. */
public interface ServiceHost {
    AppContainer getContainer();
}
