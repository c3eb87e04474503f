/*
 * Remembers the arguments of one InfoCard call so that invoke, given a Composer later, can draw
 * the same card again with the same icon, texts, accent colour and click action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of HubScreenKt.InfoCard: calls it again with the arguments it was called with. */
public final class InfoCardUpdate implements Function2<Object, Object, Object> {
    public final ImageVector icon;
    public final String title;
    public final String subtitle;
    public final long accent;
    public final ComposableSlot onClick;
    public final int changedFlags;

    public InfoCardUpdate(ImageVector icon, String title, String subtitle, long accent, ComposableSlot onClick, int changedFlags) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.accent = accent;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Bit 1 is set on the stored flags on every call, whatever they held: 6 becomes 7, and 7
        // stays 7.
        HubScreenKt.InfoCard(this.icon, this.title, this.subtitle, this.accent, this.onClick, (Composer) composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }
}
