/*
 * Draws the inside of one import-list button. It compares the shared importingId state with this
 * row's matchId and shows either a small spinner or the text label, both in the row's colour.
 */
package unnamed;

import java.util.Objects;

import kotlin.Unit;

/** The label of the import list's Update (kind 0) or Import (kind 1) button: a spinner while this match is being brought in (ImportStatusContent). */
public final class ActionButtonContent implements Lambda3 {
    public final long matchId;
    public final long color;
    public final MutableState importingId;
    public final int kind;

    public ActionButtonContent(long matchId, long color, MutableState importingId, int kind) {
        this.matchId = matchId;
        this.color = color;
        this.importingId = importingId;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Objects.equals boxes matchId before comparing. When the state holds null, or a different
        // id, the result is false and the text branch runs.
        if (Objects.equals(this.importingId.getValue(), this.matchId)) {
            // The two branches open replace groups with different keys, 1 and 2, so switching
            // between spinner and text swaps their contents. Both groups are closed by the single
            // end call below.
            composer.startReplaceGroup(1);
            ProgressIndicators.circular(LayoutModifiers.size(EmptyModifier.INSTANCE, 16.0F), this.color, 2.0F, 0L, 0, 0.0F, composer, 0, 0);
        } else {
            composer.startReplaceGroup(2);
            // kind 0 gives "Update". Any other value, not only 1, gives "Import".
            TextKt.Text(this.kind == 0 ? "Update" : "Import", null, this.color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
        }
        composer.end(false);
        return Unit.INSTANCE;
    }
}
