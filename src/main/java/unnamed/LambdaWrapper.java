package unnamed;

/**
 * Holds the team id that TeamSummary writes.
 */
public final class LambdaWrapper {

    /**
     * An id made from the team name alone, so equal names give equal ids on every device and run
     * (String.hashCode is fixed by the language). It is read as unsigned, so it is never negative.
     */
    public static long stableId(String name) {
        return name.hashCode() & 0xffffffffL;
    }
}
