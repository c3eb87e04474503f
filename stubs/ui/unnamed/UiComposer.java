package unnamed;

/**
 * The composer under the name three screen files give it (MatchListScreen, ScoringServerStatusContent,
 * OperationDispatcher). Composer is the one class behind it; this holds the fields all its names read.
 */
public abstract class UiComposer {
    /** True while the current group was created in this pass (nothing remembered yet). */
    public boolean inserting;
    /** A hash of the keys from the root to the current group (also read as compositeKeyHash). */
    public long compoundKeyHash;
    public long compositeKeyHash;

    public abstract boolean changed(Object value);

    public abstract boolean changed(int value);

    public abstract boolean changedInstance(Object value);

    public abstract boolean shouldExecute(int forced, boolean parametersChanged);

    public abstract void skipToGroupEnd();

    public abstract void startReplaceGroup(int key);

    public abstract void end(boolean isNode);

    public abstract void startReusableNode();

    public abstract void createNode(Object factory);

    public abstract void useNode();

    public abstract Object rememberedValue();

    public abstract void updateRememberedValue(Object value);

    public abstract Object consume(ProvidableCompositionLocal local);

    public abstract CompositionLocalMap currentCompositionLocalMap();

    public boolean changedInt(int value) {
        return changed(value);
    }

    public CompositionLocalMap currentLocals() {
        return currentCompositionLocalMap();
    }
}
