package unnamed;

/**
 * The composer under the name eight screen files give it (ActionIconContent, MatchScreenLambda,
 * ShooterDetailsContent, ScreenSectionLambda, MatchActions, ScaffoldLambda, ShooterNameLabel,
 * ComposeLambda), with the spellings of its members they use. Composer is the one class behind it.
 */
public abstract class ActionSheet extends UiComposer {
    ActionSheet(Composition composition) {
        super(composition);
    }

    public boolean shouldCompose(int forced, boolean parametersChanged) {
        return shouldExecute(forced, parametersChanged);
    }

    public boolean shouldRecompose(int forced, boolean parametersChanged) {
        return shouldExecute(forced, parametersChanged);
    }

    public void startGroup(int key) {
        startReplaceGroup(key);
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    public void endNode(boolean isNode) {
        end(isNode);
    }

    public boolean changedBoolean(boolean value) {
        return changed((Object) value);
    }

    public CompositionLocalMap currentLocalMap() {
        return currentCompositionLocalMap();
    }

    public CompositionLocalMap getCurrentLocalMap() {
        return currentCompositionLocalMap();
    }
}
