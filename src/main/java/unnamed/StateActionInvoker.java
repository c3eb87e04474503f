/*
 * Factory that reads valueState only when invoked and forwards the value to onValue in the form
 * mode selects; it always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Mode picks what reaches the callback: 0 passes the state string, 1 and 2 the match key, any
 * other value the whole option.
 */
public final class StateActionInvoker implements Factory {
    public final int mode;
    public final Callback onValue;
    public final MutableValueState valueState;

    public StateActionInvoker(Callback callback, MutableValueState valueState, int mode) {
        this.mode = mode;
        this.onValue = callback;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 skips the callback for empty or whitespace-only strings. For example, "
                // " is dropped and "A" is forwarded. The state is read a second time for the value
                // that is forwarded.
                if (!StringsKt.isBlank((String) this.valueState.getValue())) {
                    this.onValue.invoke((String) this.valueState.getValue());
                    break;
                }
                break;
            case 1:
                // Modes 1 and 2 need a non-null ScoringOption in the state: another type fails the
                // cast, and null fails on key. The default mode passes the option, null included,
                // without touching it.
                ScoringOption match = (ScoringOption) this.valueState.getValue();
                this.onValue.invoke(match.key);
                break;
            case 2:
                ScoringOption match2 = (ScoringOption) this.valueState.getValue();
                this.onValue.invoke(match2.key);
                break;
            default:
                ScoringOption match3 = (ScoringOption) this.valueState.getValue();
                this.onValue.invoke(match3);
                break;
        }
        return Unit.INSTANCE;
    }
}
