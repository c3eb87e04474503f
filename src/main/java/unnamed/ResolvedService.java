package unnamed;

/** The service ServiceLookup resolves in mode 0, and a container starts first. */
public interface ResolvedService {
    void start();
}
