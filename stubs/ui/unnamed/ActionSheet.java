package unnamed;

/**
 * The composer under the name eight screen files give it (ActionIconContent, MatchScreenLambda,
 * ShooterDetailsContent, ScreenSectionLambda, MatchActions, ScaffoldLambda, ShooterNameLabel,
 * ComposeLambda); Composer is the one class behind it.
 */
public class ActionSheet extends UiComposer {
    ActionSheet(Composition composition) {
        super(composition);
    }
}
