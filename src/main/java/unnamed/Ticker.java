package unnamed;

/** What SuspendTickLambda ticks. */
public interface Ticker {
    void tick();
}
