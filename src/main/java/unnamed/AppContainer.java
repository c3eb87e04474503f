package unnamed;

/** The services a ServiceHost holds. */
public interface AppContainer {
    ResolvedService getPrimaryService();

    FallbackService getSecondaryService();
}
