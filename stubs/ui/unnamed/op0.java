package unnamed;

/**
 * Stands in for Compose's ComposerImpl, under the obfuscated name the import screens cast the
 * composer to: the one composer instance, so it is also a Composer, UiComposer and ActionSheet.
 */
public final class op0 extends ActionSheet {
    op0(Composition composition) {
        super(composition);
    }

    // The composer's operations under the R8 names MatchListContent, ImportStatusContent and ActionLambda call them by.

    public boolean O(int forced, boolean parametersChanged) {
        return shouldExecute(forced, parametersChanged);
    }

    public void R() {
        skipToGroupEnd();
    }

    public void W(int key) {
        startReplaceGroup(key);
    }

    public void p(boolean isNode) {
        end(isNode);
    }

    public void Z() {
        startReusableNode();
    }

    public void k(Object factory) {
        createNode(factory);
    }

    public void j0() {
        useNode();
    }

    public Object L() {
        return rememberedValue();
    }

    public void g0(Object value) {
        updateRememberedValue(value);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean g(boolean value) {
        return changed(value);
    }

    public boolean e(long value) {
        return changed(value);
    }

    public boolean h(Object value) {
        return changedInstance(value);
    }

    public CompositionLocalMap l() {
        return currentCompositionLocalMap();
    }

    public Object j(ProvidableCompositionLocal local) {
        return consume(local);
    }
}
