/*
 * Keeps every argument of one HubScreenKt.AccountCard call so that the same call can be made
 * again. invoke casts its first argument to Composer and ignores the second. It then passes the
 * stored values back to AccountCard in their original order. The fields are final and are set only
 * by the constructor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of HubScreenKt.AccountCard: calls it again with the arguments it was called with. */
public final class AccountCardUpdate implements Function2<Object, Object, Object> {
    public final ImageVector icon;
    public final long iconColor;
    public final String title;
    public final String prompt;
    public final String confirmLabel;
    public final long confirmColor;
    /**
     * matchId is a boxed Long, so unlike the primitive colour fields it can hold null.
     */
    public final Long matchId;
    public final ComposableSlot onDismiss;
    public final ComposableSlot onCompleted;
    public final int changedFlags;

    public AccountCardUpdate(ImageVector icon, long iconColor, String title, String prompt, String confirmLabel, long confirmColor, Long matchId, ComposableSlot onDismiss, ComposableSlot onCompleted, int changedFlags) {
        this.icon = icon;
        this.iconColor = iconColor;
        this.title = title;
        this.prompt = prompt;
        this.confirmLabel = confirmLabel;
        this.confirmColor = confirmColor;
        this.matchId = matchId;
        this.onDismiss = onDismiss;
        this.onCompleted = onCompleted;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // OR-ing in 1 sets the lowest bit of the flags passed on. For example, changedFlags 6
        // becomes 7, and 7 stays 7.
        HubScreenKt.AccountCard(this.icon, this.iconColor, this.title, this.prompt, this.confirmLabel, this.confirmColor, this.matchId, this.onDismiss, this.onCompleted, (Composer) composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }
}
