/*
 * Holds the arguments of one HubScreenKt.HubCard call so the call can be made again. The
 * constructor stores them unchanged, and invoke repeats the call with the composer it is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of HubScreenKt.HubCard: calls it again with the arguments it was called with. */
public final class HubCardUpdate implements Function2<Object, Object, Object> {
    public final Match match;
    public final boolean active;
    public final ComposableSlot primaryAction;
    public final ComposableSlot secondaryAction;
    public final ComposableSlot tertiaryAction;
    public final ComposableSlot menuAction;
    public final int changedFlags;

    public HubCardUpdate(Match match, boolean active, ComposableSlot primaryAction, ComposableSlot secondaryAction, ComposableSlot tertiaryAction, ComposableSlot menuAction, int changedFlags) {
        this.match = match;
        this.active = active;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.menuAction = menuAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The composer argument is cast to Composer. The stored flags are passed on with their
        // lowest bit set, and the second argument is never read. Each run returns Unit.INSTANCE.
        HubScreenKt.HubCard(this.match, this.active, this.primaryAction, this.secondaryAction, this.tertiaryAction, this.menuAction, (Composer) composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }
}
