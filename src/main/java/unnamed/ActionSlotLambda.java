package unnamed;

import kotlin.Unit;

/**
 * Slots of the hub screens that take one action, by kind: 1 the back arrow of a top bar, 2 the
 * Cancel button of a dialog, 3 the top bar of the mode chooser.
 */
public final class ActionSlotLambda implements ResultSink {
    public final ComposableSlot action;
    public final int kind;

    public ActionSlotLambda(ComposableSlot action, int kind, byte marker) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            switch (this.kind) {
                case 1:
                    Controls.iconButton(this.action, null, true, null, null, ComposableLambdaKt.composableLambda(-1511730118, new OperationDispatcher(14, (byte) 0), composer), composer, 0, 0);
                    break;
                case 2:
                    Controls.textButton(this.action, null, true, null, null, null, null, null, ComposableLambdaKt.composableLambda(-1511730119, new MatchScreenLambda(9), composer), composer, 0, 0);
                    break;
                default:
                    HubScreenKt.ActionCard("Scoring mode", this.action, null, composer, 0, 4);
                    break;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
