package unnamed;

/** The services a ServiceHost holds, and the registry ServiceFactory registers in. */
public interface AppContainer {
    ServiceRegistry registry();

    ResolvedService getPrimaryService();

    FallbackService getSecondaryService();
}
