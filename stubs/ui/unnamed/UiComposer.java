package unnamed;

/** The composer under the name MatchListScreen, ScoringServerStatusContent and OperationDispatcher give it; Composer is the one class behind it. */
public abstract class UiComposer extends Composer {
    UiComposer(Composition composition) {
        super(composition);
    }
}
