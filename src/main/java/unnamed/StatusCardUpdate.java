/*
 * The constructor stores all ten values in final fields, so each invoke replays an identical
 * StatusCard call. invoke casts its first argument to Composer, ignores the second and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of HubScreenKt.StatusCard: calls it again with the arguments it was called with. */
public final class StatusCardUpdate implements Function2<Object, Object, Object> {
    public final ImageVector icon;
    public final String title;
    public final String subtitle;
    public final long accent;
    public final boolean selected;
    public final ComposableSlot onClick;
    public final String badge;
    public final String footer;
    public final int changedFlags;
    public final int defaults;

    public StatusCardUpdate(ImageVector icon, String title, String subtitle, long accent, boolean selected, ComposableSlot onClick, String badge, String footer, int changedFlags, int defaults) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.accent = accent;
        this.selected = selected;
        this.onClick = onClick;
        this.badge = badge;
        this.footer = footer;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Only the flags change, with bit 0 forced on, so a stored 6 becomes 7; defaults is passed
        // exactly as stored.
        HubScreenKt.StatusCard(this.icon, this.title, this.subtitle, this.accent, this.selected, this.onClick, this.badge, this.footer, (Composer) composer, this.changedFlags | 1, this.defaults);
        return Unit.INSTANCE;
    }
}
