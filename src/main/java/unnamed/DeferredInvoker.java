/*
 * Holds a callback, a ScoringOption and a kind code, so that a zero-argument slot can later hand
 * either the option or its value to the callback.
 */
package unnamed;

import kotlin.Unit;

/**
 * A no-argument slot that forwards to callback. Kind 1 passes the whole option; every other kind
 * passes match.value.
 */
public final class DeferredInvoker implements ComposableSlot {
    /**
     * Chooses what invoke passes. Any int is accepted, because values without their own case take
     * the default branch.
     */
    public final int kind;
    public final EffectHandle callback;
    public final ScoringOption value;

    public DeferredInvoker(EffectHandle callback, ScoringOption value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    /**
     * Always returns Unit; the callback's own return value is discarded.
     */
    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ScoringOption match = this.value;
        EffectHandle callback = this.callback;
        switch (i) {
            case 0:
                callback.invoke(match.value);
                return unit;
            case 1:
                callback.invoke(match);
                return unit;
            case 2:
                callback.invoke(match.value);
                return unit;
            case 3:
                callback.invoke(match.value);
                return unit;
            default:
                callback.invoke(match.value);
                return unit;
        }
    }
}
