package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stands in for Compose's ComposableLambda: a composable body run in its own group (by its key),
 * with or without a receiver scope.
 */
public class ComposableLambda implements Function2, Function3, ComposableContent {
    final int key;
    final Object body;

    ComposableLambda(int key, Object body) {
        this.key = key;
        this.body = body;
    }

    /** Runs the body without a receiver (a body that takes one gets the one scope instance). */
    @Override
    public Object invoke(Object composer, Object changed) {
        return invoke(ColumnScope.INSTANCE, composer, changed);
    }

    /** Runs the body with a receiver (a body that takes none runs without it). */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(key);
        Object result = body instanceof Function3 ? ((Function3) body).invoke(scope, composer, changed) : ((Function2) body).invoke(composer, changed);
        c.end(false);
        return result;
    }
}
