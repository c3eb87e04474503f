package unnamed;

/**
 * Stands in for the Compose runtime's updateChangedFlags, under the name the app's restart lambdas
 * call it by: the changed flags a restarted composable is called with, here as given.
 */
public final class DimensKt {
    public static int dp(int changedFlags) {
        return changedFlags;
    }
}
