/*
 * Holds the modifier, color and flags of one VerticalSpacer call so that invoke can repeat that
 * call with whatever composer it is handed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of HubScreenKt.VerticalSpacer: calls it again with the arguments it was called with. */
public final class VerticalSpacerUpdate implements Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final long color;
    public final int changedFlags;

    public VerticalSpacerUpdate(Modifier modifier, long color, int changedFlags) {
        this.modifier = modifier;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The second argument is never read, and the stored flags get their low bit set on each
        // call, so 6 is passed as 7.
        HubScreenKt.VerticalSpacer(this.modifier, this.color, (Composer) composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }
}
