package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of HubScreenKt.ScoringHeader (kind 1): calls it again with the modifier it was given. */
public final class ScoringHeaderUpdate implements Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final int changedFlags;
    public final int kind;

    public ScoringHeaderUpdate(Modifier modifier, int changedFlags, int kind) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        HubScreenKt.ScoringHeader(this.modifier, (Composer) composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }
}
