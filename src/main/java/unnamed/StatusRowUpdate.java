/*
 * The seven inputs of one StatusRow call (icon, two colours, two texts and both callbacks) are
 * kept in final fields with the flags, and each invoke repeats that call with the composer given
 * as its first argument. The second argument is unused.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of HubScreenKt.StatusRow: calls it again with the arguments it was called with. */
public final class StatusRowUpdate implements Function2<Object, Object, Object> {
    public final ImageVector icon;
    public final long iconColor;
    public final String message;
    public final String confirmLabel;
    public final long confirmColor;
    public final ComposableSlot onDismiss;
    public final ComposableSlot onConfirm;
    public final int changedFlags;

    public StatusRowUpdate(ImageVector icon, long iconColor, String message, String confirmLabel, long confirmColor, ComposableSlot onDismiss, ComposableSlot onConfirm, int changedFlags) {
        this.icon = icon;
        this.iconColor = iconColor;
        this.message = message;
        this.confirmLabel = confirmLabel;
        this.confirmColor = confirmColor;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Unlike StatusCardUpdate there is no defaults mask here. The stored flags go in with bit
        // 0 set, so a stored 4 becomes 5.
        HubScreenKt.StatusRow(this.icon, this.iconColor, this.message, this.confirmLabel, this.confirmColor, this.onDismiss, this.onConfirm, (Composer) composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }
}
