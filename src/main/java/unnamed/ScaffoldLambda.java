/*
 * A two-argument composable lambda that draws the stored ImageVector at 32 units, passing the long
 * given to the constructor as accentColor. Both kinds run identical code. For flags 2,
 * shouldExecute receives (0, false), and for flags 3 it receives (1, true). When it returns false,
 * the group is skipped to its end.
 */
package unnamed;

import kotlin.Unit;

public final class ScaffoldLambda implements SuspendFunction2 {
    public final int kind;
    public final ImageVector colors;
    public final long duration;

    public ScaffoldLambda(ImageVector icon, long accentColor, int id) {
        this.kind = id;
        this.colors = icon;
        this.duration = accentColor;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        EmptyModifier theme = EmptyModifier.INSTANCE;
        switch (kind) {
            case 0:
                ActionSheet composer = (ActionSheet) first;
                int changedFlags = (Integer) second;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    IconPainter.Icon(this.colors, null, LayoutModifiers.size(theme, 32.0F), this.duration, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                ActionSheet composer2 = (ActionSheet) first;
                int changedFlags2 = (Integer) second;
                if (composer2.shouldExecute(changedFlags2 & 1, (changedFlags2 & 3) != 2)) {
                    IconPainter.Icon(this.colors, null, LayoutModifiers.size(theme, 32.0F), this.duration, composer2, 432, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
