package unnamed;

/** The source SuspendedRoundTrip runs with: two readiness flags and the run itself. */
public interface RoundTripSource {
    boolean isPrimaryReady();

    boolean isSecondaryReady();

    Object runWith(boolean flag, ResumeStateHolder state);
}
