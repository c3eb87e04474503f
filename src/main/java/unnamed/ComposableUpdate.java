/*
 * Holds the four arguments and changed flags of one HubScreenKt composable call so that it can run
 * again. invoke takes a composer and passes everything back to ActionRow when kind is 2, otherwise
 * to ModeButton.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart of a composable of HubScreenKt with four arguments, by kind: 2 ActionRow, 3
 * ModeButton. Calls it again with the arguments it was called with.
 */
public final class ComposableUpdate implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changedFlags;
    public final int kind;

    public ComposableUpdate(Object first, Object second, Object third, Object fourth, int changedFlags, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Any kind other than 2, not just 3, takes the ModeButton branch and casts the arguments
        // to that composable's types.
        if (this.kind == 2) {
            // The lowest bit of the stored flags is set on every restart. The second argument of
            // invoke is not read.
            HubScreenKt.ActionRow((ComposableSlot) this.first, (ComposableSlot) this.second, (ComposableSlot) this.third, (ComposableSlot) this.fourth, (Composer) composer, this.changedFlags | 1);
        } else {
            HubScreenKt.ModeButton((String) this.first, (DeploymentMode) this.second, (ValueCallback) this.third, (ComposableSlot) this.fourth, (Composer) composer, this.changedFlags | 1);
        }
        return Unit.INSTANCE;
    }
}
