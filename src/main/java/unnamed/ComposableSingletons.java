package unnamed;

/**
 * The hub screens' composable lambdas that capture nothing, made once: labels and icons of buttons,
 * menu items, fields and dialogs. Each is a case of the merged lambda class that holds its body.
 */
public final class ComposableSingletons {
    /** "Retry" and "Go Back" on the scoring screen's failure screen. */
    public static final ComposableLambda primaryButtonContent = ComposableLambdaKt.composableLambdaInstance(-1127409911, false, new MatchScreenLambda(26));
    public static final ComposableLambda secondaryButtonContent = ComposableLambdaKt.composableLambdaInstance(1420131026, false, new MatchScreenLambda(27));

    private ComposableSingletons() {
    }
}
