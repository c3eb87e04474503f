package unnamed;

import java.util.Map;

/**
 * Each instance runs one fixed branch of invoke, chosen by kind at construction; values with no
 * case of their own fall through to the default branch.
 */
public final class OperationDispatcher implements BinaryFunction {
    public final int kind;

    // The argument is ignored; this constructor always selects the separator case.
    public OperationDispatcher(int id) {
        this.kind = 24;
    }

    /**
     * The byte parameter is never read; kind is stored exactly as given.
     */
    public OperationDispatcher(int id, byte b) {
        this.kind = id;
    }

    @Override
    public final Object invoke(Object firstValue, Object secondValue) {
        // The field is copied into a local once, so the switch reads it a single time.
        int kind = this.kind;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        UiComposer op;
        switch (kind) {
            case 0:
                op = (UiComposer) firstValue;
                // The first argument is bit 0 of the Integer in secondValue, and the second is
                // whether its low two bits differ from 2. For example, 3 gives (1, true) and 2
                // gives (0, false). When this returns false, the group is skipped instead of
                // drawn.
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    IconImage imageVector = HubScreenKt.PanelHeaderIcon();
                    long tint = SeparatorKt.Placeholder;
                    IconPainter.icon(imageVector, "Match actions", LayoutModifiers.size(modifier, 20.0F), tint, op, 3504, 0);
                } else {
                    op.skipGroup();
                }
                // Unit is returned whether the group was drawn or skipped.
                return unit;
            case 1:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    Texts.text("Remove from this device", null, Colors.fromArgb(4293870660L), 0L, null, 0L, null, 0L, 0, false, 0,
                            0, null, op, 390, 0, 262138);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 2:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    IconPainter.icon(ListsKt.getDefaultIcon(), null, null, Colors.fromArgb(4293870660L), op, 3120, 4);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 3:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    Texts.text("Squad Name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, op, 6, 0, 262142);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 4:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    IconImage imageVector = RemoveIconKt.defaultIcon();
                    long tint = Colors.fromArgb(4284773515L);
                    IconPainter.icon(imageVector, "Remove", LayoutModifiers.size(modifier, 18.0F), tint, op, 3504, 0);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 5:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    Texts.text("Shooter Name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, op, 6, 0, 262142);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 6:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    Texts.text("Bib", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, op, 6, 0, 262142);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 7:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    IconImage imageVector = RemoveIconKt.defaultIcon();
                    long tint = Colors.fromArgb(4284773515L);
                    IconPainter.icon(imageVector, "Remove", LayoutModifiers.size(modifier, 16.0F), tint, op, 3504, 0);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 8:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    IconImage imageVector = RemoveIconKt.defaultIcon();
                    long tint = Colors.fromArgb(4284773515L);
                    IconPainter.icon(imageVector, "Remove", LayoutModifiers.size(modifier, 18.0F), tint, op, 3504, 0);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 9:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    Texts.text("Label", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, op, 6, 0, 262142);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 10:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    Texts.text("m", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, op, 6, 0, 262142);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 11:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    Texts.text("×", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, op, 6, 0, 262142);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 12:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    Texts.text("Label", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, op, 6, 0, 262142);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 13:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    Texts.text("×", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, op, 6, 0, 262142);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 14:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    IconPainter.icon(BackIconKt.backIcon(), "Back", null, 0L, op, 48, 12);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 15:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    IconPainter.icon(HomeIconKt.homeIcon(), "Home", null, Colors.fromArgb(4291548641L), op, 3120, 4);
                } else {
                    op.skipGroup();
                }
                return unit;
            case 16: {
                ContextChain context = (ContextChain) firstValue;
                ContextElement element = (ContextElement) secondValue;
                ContextChain result = element;
                // Any element already stored under the new element's key is removed first, so the
                // new element replaces it rather than sitting beside it.
                ContextChain acc = context.minusKey(element.getKey());
                EmptyContext empty = EmptyContext.INSTANCE;
                // Keep the interceptor element outermost so it stays quick to find.
                if (acc != empty) {
                    ContextKey interceptorKey = ContextKey.INTERCEPTOR;
                    ContextInterceptor interceptor = (ContextInterceptor) acc.get(interceptorKey);
                    // With no interceptor left in the rest, the new element simply becomes the
                    // outer member of the pair.
                    if (interceptor == null) {
                        result = new ContextPair(element, acc);
                    } else {
                        ContextChain rest = acc.minusKey(interceptorKey);
                        // When the interceptor was the only other member, the result pairs the
                        // interceptor with the bare new element.
                        if (rest == empty) {
                            result = new ContextPair(interceptor, result);
                        } else {
                            result = new ContextPair(interceptor, new ContextPair(element, rest));
                        }
                    }
                }
                // When nothing but the replaced key was present, the new element is returned on
                // its own.
                return result;
            }
            case 17: {
                boolean booleanValue = (Boolean) firstValue;
                // The Boolean is unboxed and boxed again, so a null firstValue throws
                // NullPointerException. secondValue is ignored.
                return booleanValue;
            }
            // Cases 18 and 19 are identical, and both delegate to plus.
            case 18:
                return ((ContextChain) firstValue).plus((ContextElement) secondValue);
            case 19:
                return ((ContextChain) firstValue).plus((ContextElement) secondValue);
            case 20:
                return ListsKt.concat(firstValue, secondValue);
            case 21: {
                // The result is always a two-item list of the range's start and end. firstValue is
                // ignored.
                Integer[] integers = new Integer[2];
                RangeEntry entry = (RangeEntry) secondValue;
                // Both range ends must be IntHolder instances, or the cast throws
                // ClassCastException.
                integers[0] = ((IntHolder) entry.range.start).getInt();
                integers[1] = ((IntHolder) entry.range.end).getInt();
                return ListsKt.listOf(integers);
            }
            case 22: {
                Map map = ((MapSource) secondValue).toMap();
                // An empty map is reported as null, so callers test only for null rather than also
                // checking for emptiness.
                return map.isEmpty() ? null : map;
            }
            case 23:
                op = (UiComposer) firstValue;
                if (op.shouldCompose(((Integer) secondValue).intValue() & 1, (((Integer) secondValue).intValue() & 3) != 2)) {
                    Texts.text("Remove from this device?", null, 0L, 0L, AppPalette.error, 0L, null, 0L, 0, false, 0, 0, null, op,
                            1572864, 0, 262078);
                } else {
                    op.skipGroup();
                }
                return unit;
            // Unlike the other UI cases, this one never checks shouldCompose or skips, and it
            // ignores secondValue. It is also the kind fixed by the single-argument constructor.
            case 24:
                op = (UiComposer) firstValue;
                SeparatorKt.Separator(op, DimensKt.dp(1));
                return unit;
            case 25:
                // Cases 25 to 28 forward the int operand to the matching IntOperation method and
                // return whatever that method produces.
                return ((IntOperation) firstValue).plus((Integer) secondValue);
            case 26:
                return ((IntOperation) firstValue).minus((Integer) secondValue);
            case 27:
                return ((IntOperation) firstValue).times((Integer) secondValue);
            case 28:
                return ((IntOperation) firstValue).divide((Integer) secondValue);
            default: {
                // firstValue must be an Integer here, and any secondValue is ignored.
                int intValue = (Integer) firstValue;
                // Plain int addition wraps around, so Integer.MAX_VALUE comes back as
                // Integer.MIN_VALUE.
                return intValue + 1;
            }
        }
    }
}
