/*
 * The constructor stores the panel's three inputs and flags in final fields, so every invoke
 * replays an identical SignInPanel call. invoke casts its first argument to Composer and ignores
 * the second.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of HubScreenKt.SignInPanel (kind 0): calls it again with the arguments it was called with. */
public final class SignInPanelUpdate implements Function2<Object, Object, Object> {
    public final ValueCallback onSignedIn;
    public final ComposableSlot firstTopAction;
    public final ComposableSlot secondTopAction;
    public final int changedFlags;
    public final int kind;

    public SignInPanelUpdate(ValueCallback onSignedIn, ComposableSlot firstTopAction, ComposableSlot secondTopAction, int changedFlags, int kind) {
        this.onSignedIn = onSignedIn;
        this.firstTopAction = firstTopAction;
        this.secondTopAction = secondTopAction;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The stored flags go in with bit 0 forced on, so a stored 2 becomes 3; kind is not read
        // here.
        HubScreenKt.SignInPanel(this.onSignedIn, this.firstTopAction, this.secondTopAction, (Composer) composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }
}
