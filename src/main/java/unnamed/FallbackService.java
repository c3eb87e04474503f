package unnamed;

/** The service ServiceLookup resolves in its other mode, and a container executes second. */
public interface FallbackService {
    void execute();
}
