package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart of a composable of HubScreenKt that shows a mode, by kind: 0 ModeLabel, 1 and 2
 * ModeIndicator (its early and its last end). Calls it again with the mode it was given.
 */
public final class ModeUpdate implements Function2<Object, Object, Object> {
    public final DeploymentMode mode;
    public final int changedFlags;
    public final int kind;

    public ModeUpdate(DeploymentMode mode, int changedFlags, int kind) {
        this.mode = mode;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        if (this.kind == 0) {
            HubScreenKt.ModeLabel(this.mode, (Composer) composer, this.changedFlags | 1);
        } else {
            HubScreenKt.ModeIndicator(this.mode, (Composer) composer, this.changedFlags | 1);
        }
        return Unit.INSTANCE;
    }
}
