/*
 * A one-argument function that reads the Boolean at a fixed index from its BooleanSource argument,
 * stores it in the shared CorrectionStats and returns it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class BooleanSetter extends Lambda<Object> implements EffectHandle {
    public final CorrectionStats state;
    public final int index;

    public BooleanSetter(CorrectionStats correctionStats, int i) {
        super(1);
        this.state = correctionStats;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = ((BooleanSource) obj).valueAt(this.index);
        // The stored value is whatever valueAt returned, including null, so readers of state
        // always see the latest read.
        this.state.value = value;
        return value;
    }
}
