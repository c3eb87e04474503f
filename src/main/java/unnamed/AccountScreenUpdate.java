/*
 * Keeps every argument of one HubScreenKt.AccountScreen call, including its three slots, two
 * callbacks and the mode, so that the call can be repeated. invoke casts the first argument to
 * Composer, ignores the second, and calls AccountScreen again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of HubScreenKt.AccountScreen: calls it again with the arguments it was called with. */
public final class AccountScreenUpdate implements Function2<Object, Object, Object> {
    public final ComposableSlot backAction;
    public final ValueCallback matchCallback;
    public final ComposableSlot mainAction;
    public final ValueCallback modeCallback;
    public final DeploymentMode mode;
    public final ComposableSlot extraAction;
    public final int changedFlags;

    public AccountScreenUpdate(ComposableSlot backAction, ValueCallback matchCallback, ComposableSlot mainAction, ValueCallback modeCallback, DeploymentMode mode, ComposableSlot extraAction, int changedFlags) {
        this.backAction = backAction;
        this.matchCallback = matchCallback;
        this.mainAction = mainAction;
        this.modeCallback = modeCallback;
        this.mode = mode;
        this.extraAction = extraAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The stored flags are passed with bit 1 forced on. For example, changedFlags 0 becomes 1.
        HubScreenKt.AccountScreen(this.backAction, this.matchCallback, this.mainAction, this.modeCallback, this.mode, this.extraAction, (Composer) composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }
}
