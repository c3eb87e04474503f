/*
 * Packs many small composable bodies into one two-argument function object, where the fixed kind
 * chosen at construction picks which body runs. Each call receives a UiComposer and an Integer of
 * change flags. Most branches ask the composer through shouldCompose whether to render. If it says
 * yes, they draw a text label or an IconPainter icon; if not, they call skipGroup. Each handled
 * branch then returns Unit. Kind 24 draws a one-dp separator without any flag check, and a kind
 * with no branch ends in WhenBranches.fail.
 */
package unnamed;

import kotlin.Unit;

public final class OperationDispatcher implements BinaryFunction {
    /**
     * Set once at construction and final, so each instance always runs the same branch of invoke;
     * the handled values are 0 through 15, 23 and 24.
     */
    public final int kind;

    // The argument is ignored; this constructor always selects the separator case.
    public OperationDispatcher(int id) {
        this.kind = 24;
    }

    /**
     * Stores id as the kind without any range check, so an unhandled value such as 16 only shows
     * up when invoke reaches the default branch.
     */
    public OperationDispatcher(int id, byte b) {
        this.kind = id;
    }

    /**
     * firstValue must be a UiComposer, and in every branch but 24 secondValue must be an Integer.
     * Another type throws ClassCastException, and a null Integer throws NullPointerException when
     * unboxed. The result is Unit for each handled kind and null only after the default branch.
     */
    @Override
    public final Object invoke(Object firstValue, Object secondValue) {
        int kind = this.kind;
        // Used only by the branches that give an icon a fixed size (kinds 0, 4, 7 and 8); the
        // other icon branches pass null as the modifier.
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        UiComposer op;
        switch (kind) {
            case 0:
                op = (UiComposer) firstValue;
                // shouldCompose gets bit 0 of the flags and whether the low two bits differ from
                // 2. For example, flags 2 give 0 and false, while flags 3 give 1 and true. The
                // same test guards every branch except 24.
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    ImageVector imageVector = Icons.more();
                    long tint = HubScreenKt.LightTextColor;
                    IconPainter.Icon(imageVector, "Match actions", LayoutModifiers.size(modifier, 20.0F), tint, op, 3504, 0);
                } else {
                    // When shouldCompose returns false, the branch calls skipGroup instead of
                    // drawing, so nothing new is emitted on that call.
                    op.skipGroup();
                }
                return unit;
            case 1:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    // Unlike the plain labels, this text passes an explicit color in the third
                    // position, together with a different flag and mask pair.
                    TextKt.Text("Remove from this device", null, ColorKt.color(4293870660L), 0L, null, 0L, null, 0L, 0, false, 0,
                            0, null, op, 390, 0, 262138);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 2:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    // Passes no description and a null modifier, and uses the same color value as
                    // the text in kind 1.
                    IconPainter.Icon(Icons.delete(), null, null, ColorKt.color(4293870660L), op, 3120, 4);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 3:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    TextKt.Text("Squad Name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, op, 6, 0, 262142);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 4:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    ImageVector imageVector = Icons.close();
                    long tint = ColorKt.color(4284773515L);
                    // Kinds 4 and 8 make identical calls; kind 7 differs only in its 16 size.
                    IconPainter.Icon(imageVector, "Remove", LayoutModifiers.size(modifier, 18.0F), tint, op, 3504, 0);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 5:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    TextKt.Text("Shooter Name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, op, 6, 0, 262142);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 6:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    TextKt.Text("Bib", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, op, 6, 0, 262142);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 7:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    ImageVector imageVector = Icons.close();
                    long tint = ColorKt.color(4284773515L);
                    IconPainter.Icon(imageVector, "Remove", LayoutModifiers.size(modifier, 16.0F), tint, op, 3504, 0);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 8:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    ImageVector imageVector = Icons.close();
                    long tint = ColorKt.color(4284773515L);
                    IconPainter.Icon(imageVector, "Remove", LayoutModifiers.size(modifier, 18.0F), tint, op, 3504, 0);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 9:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    // Kinds 9 and 12 render the same label with the same arguments, and so do
                    // kinds 11 and 13.
                    TextKt.Text("Label", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, op, 6, 0, 262142);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 10:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    TextKt.Text("m", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, op, 6, 0, 262142);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 11:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    TextKt.Text("×", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, op, 6, 0, 262142);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 12:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    TextKt.Text("Label", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, op, 6, 0, 262142);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 13:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    TextKt.Text("×", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, op, 6, 0, 262142);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 14:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    // Passes 0L as the tint and a null modifier, unlike the Home icon in kind 15,
                    // which uses the light text color.
                    IconPainter.Icon(Icons.back(), "Back", null, 0L, op, 48, 12);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 15:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    IconPainter.Icon(Icons.home(), "Home", null, HubScreenKt.LightTextColor, op, 3120, 4);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 23:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    // The only text branch that sets a font weight, passed in the fifth position;
                    // its flag and mask pair differs from the plain labels to match.
                    TextKt.Text("Remove from this device?", null, 0L, 0L, FontWeights.SemiBold, 0L, null, 0L, 0, false, 0, 0, null, op,
                            1572864, 0, 262078);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 24:
                op = (UiComposer) firstValue;
                // Draws unconditionally, with no shouldCompose test and no skipGroup. secondValue
                // is never cast here, so this branch accepts any second argument, including null.
                HubScreenKt.Separator(op, DimensKt.dp(1));
                return unit;
            default:
                // Reached for kinds 16 to 22 and for any value outside the handled set; the null
                // return comes after the fail call.
                WhenBranches.fail();
                return null;
        }
    }
}
