package unnamed;

/**
 * The composer under the name MatchListScreen, ScoringServerStatusContent and OperationDispatcher
 * give it, with the spellings of its members they use. Composer is the one class behind it.
 */
public abstract class UiComposer extends Composer {
    UiComposer(Composition composition) {
        super(composition);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public CompositionLocalMap currentLocals() {
        return currentCompositionLocalMap();
    }

    public void skipGroup() {
        skipToGroupEnd();
    }
}
