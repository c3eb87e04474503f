package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart of HubScreenKt.ActionCard (kind 9): calls it again with the title, back action and
 * resolved action it was called with, and the same defaults.
 */
public final class ComparisonRecomposeLambda implements Function2<Object, Object, Object> {
    public final int changedFlags;
    public final int defaults;
    public final int kind;
    public final ComposableSlot action;
    public final String title;
    public final ComposableSlot onBack;

    public ComparisonRecomposeLambda(int changedFlags, int defaults, int kind, ComposableSlot action, String title, ComposableSlot onBack) {
        this.changedFlags = changedFlags;
        this.defaults = defaults;
        this.kind = kind;
        this.action = action;
        this.title = title;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        HubScreenKt.ActionCard(this.title, this.onBack, this.action, (Composer) composer, this.changedFlags | 1, this.defaults);
        return Unit.INSTANCE;
    }
}
