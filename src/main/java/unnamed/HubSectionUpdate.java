/*
 * Holds the arguments of one HubScreenKt.HubSection call so the call can be made again with the
 * same values. The constructor stores the match, the click and action slots, the active flag and
 * the flags, and invoke replays them in HubSection's parameter order with the composer it
 * receives.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of HubScreenKt.HubSection: calls it again with the arguments it was called with. */
public final class HubSectionUpdate implements Function2<Object, Object, Object> {
    public final Match match;
    public final ComposableSlot onClick;
    public final ComposableSlot primaryAction;
    public final ComposableSlot secondaryAction;
    public final ComposableSlot tertiaryAction;
    public final ComposableSlot menuAction;
    public final boolean active;
    public final int changedFlags;

    public HubSectionUpdate(Match match, ComposableSlot onClick, ComposableSlot primaryAction, ComposableSlot secondaryAction, ComposableSlot tertiaryAction, ComposableSlot menuAction, boolean active, int changedFlags) {
        this.match = match;
        this.onClick = onClick;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.menuAction = menuAction;
        this.active = active;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The composer argument is cast to Composer, and the second argument is never read. The
        // stored flags are passed on with their lowest bit set, and Unit.INSTANCE is returned.
        HubScreenKt.HubSection(this.match, this.onClick, this.primaryAction, this.secondaryAction, this.tertiaryAction, this.menuAction, this.active, (Composer) composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }
}
