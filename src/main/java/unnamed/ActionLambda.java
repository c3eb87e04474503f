/*
 * Stores the arguments of one ServerScreen call so the composition can re-run it later with a
 * fresh composer. The only constructor sets tag 1. invoke then takes its single case, casts the
 * stored fields back to their types and forwards them, with the stored flag value as the last
 * argument.
 */
package unnamed;

import kotlin.Unit;

public final class ActionLambda implements BinaryFunction {
    public final int tag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changed;

    // Each tag restarts a different composable with the captured arguments.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int tag = this.tag;
        int changed = this.changed;
        Object second = this.second;
        // Any tag other than 1 returns Unit and does nothing.
        switch (tag) {
            case 1:
                String text = (String) this.fifth;
                EffectHandle callback = (EffectHandle) this.first;
                ComposableSlot action = (ComposableSlot) this.second;
                ComposableSlot action2 = (ComposableSlot) this.third;
                String text2 = (String) this.fourth;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // changedArg is only cast and null-checked. ServerScreen receives a fixed
                // updateChangedFlags result and the stored changed value.
                ServerScreenKt.ServerScreen(text, callback, action, action2, text2, composer2, RecomposeScopeImplKt.updateChangedFlags(27649), changed);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public ActionLambda(String text, EffectHandle callback, ComposableSlot action, ComposableSlot action2, String text2, int changedFlags, int defaultFlags) {
        this.tag = 1;
        // The fields are filled out of constructor order: text goes to fifth and text2 to fourth.
        // invoke reads them back with the same mapping.
        this.fifth = text;
        this.first = callback;
        this.second = action;
        this.third = action2;
        this.fourth = text2;
        // changed takes defaultFlags and becomes the final argument to ServerScreen.
        this.changed = defaultFlags;
    }
}
