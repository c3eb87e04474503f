/*
 * Maps one argument to one result, with the case fixed when the object is built. Cases 0, 7, 17
 * and 18 only return Unit. Cases 6 and 20 deliver a value to a receiver. Cases 10 to 15 turn a
 * text field's cursor into DeleteSurroundingText counts, or null when there is nothing to delete.
 * The other cases rebuild scroller state, split link spans, collect an int column, render a type
 * projection and convert between number wrappers; any id without its own case is read as a packed
 * offset.
 */
package unnamed;

/**
 * The cases R8 merged into SwitchFunction that are not cydanix.db queries: Compose text-field delete commands (10-15, used by DispatchLambda3), text spans, scroller state, receivers, kotlin-reflect projection rendering (23), vector/float conversions. They need the UI toolkit's and libraries' internal types.
 * Split off SwitchFunction.java so that its database cases build; this piece stays out of the build (README).
 */
final class SwitchFunction {
    /**
     * Set only in the constructor. It picks the case in invoke, and any id without a case, such as
     * 1 to 5, 8, 9 or 21, falls to default.
     */
    private final int $r8$classId;

    private SwitchFunction(int classId) {
        this.$r8$classId = classId;
    }

    public final Object invoke(Object arg) {
        switch (this.$r8$classId) {
            case 0: {
                NoOpPayload it = (NoOpPayload) arg;
                return Unit.INSTANCE;
            }
            // Delivers Boolean.TRUE to the receiver under booleanKey.
            case 6: {
                ValueReceiver receiver = (ValueReceiver) arg;
                PropertyHandle[] delegates = ReceiverProperties.delegates;
                ReceiverKey key = ReceiverKeys.booleanKey;
                PropertyHandle property = ReceiverProperties.delegates[5];
                receiver.deliver(key, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 7: {
                Operator operator = (Operator) arg;
                return Unit.INSTANCE;
            }
            // Deletes backwards from the cursor, which sits in the selection's low 32 bits. With a
            // break finder it takes the break before cursor - 1; without one, or when that gives a
            // negative value, it steps back one code point. For text "ab" with the cursor at 2 and
            // no finder, max is 1, so the result is (1, 0). A cursor at 0 gives null.
            case 10: {
                TextFieldEditor it = (TextFieldEditor) arg;
                String text = it.buffer.text;
                long selection = it.selection;
                int rangeMarker = TextRange.UNSET;
                int cursor = (int) (selection & 0xffffffffL);
                int max;
                if (cursor > 0) {
                    BreakFinder breakIterator = Dimens.breakFinder();
                    if (breakIterator == null) {
                        max = Character.offsetByCodePoints(text, cursor, -1);
                    } else {
                        max = breakIterator.preceding(text, cursor - 1);
                        if (max < 0) {
                            max = Character.offsetByCodePoints(text, cursor, -1);
                        }
                    }
                } else {
                    max = -1;
                }
                return max == -1 ? null : new DeleteSurroundingText((int) (it.selection & 0xffffffffL) - max, 0);
            }
            // Deletes forwards. A next offset of -1 gives null; otherwise the count after the
            // cursor is max - cursor, so a next offset of 1 from cursor 0 gives (0, 1).
            case 11: {
                TextFieldEditor it = (TextFieldEditor) arg;
                String text = it.buffer.text;
                long selection = it.selection;
                int rangeMarker = TextRange.UNSET;
                int max = Dimens.nextCodePointOffset((int) (selection & 0xffffffffL), text);
                return max == -1 ? null : new DeleteSurroundingText(0, max - (int) (it.selection & 0xffffffffL));
            }
            // Word and line deletes share one pattern: a null target means nothing to delete.
            // Otherwise, for targets before the cursor, the count before is cursor - target, so
            // cursor 10 with a previous word at 6 gives (4, 0).
            case 12: {
                TextFieldEditor it = (TextFieldEditor) arg;
                Number target = it.previousWordOffset();
                if (target == null) {
                    return null;
                }
                int intValue = target.intValue();
                long selection = it.selection;
                int rangeMarker = TextRange.UNSET;
                return new DeleteSurroundingText((int) (selection & 0xffffffffL) - intValue, 0);
            }
            // For targets after the cursor the count after is target - cursor: cursor 3 with a
            // next word at 8 gives (0, 5).
            case 13: {
                TextFieldEditor it = (TextFieldEditor) arg;
                Number target = it.nextWordOffset();
                if (target == null) {
                    return null;
                }
                int intValue = target.intValue();
                long selection = it.selection;
                int rangeMarker = TextRange.UNSET;
                return new DeleteSurroundingText(0, intValue - (int) (selection & 0xffffffffL));
            }
            // Deletes back to the line start, counted as in case 12.
            case 14: {
                TextFieldEditor it = (TextFieldEditor) arg;
                Number target = it.lineStartOffset();
                if (target == null) {
                    return null;
                }
                int intValue = target.intValue();
                long selection = it.selection;
                int rangeMarker = TextRange.UNSET;
                return new DeleteSurroundingText((int) (selection & 0xffffffffL) - intValue, 0);
            }
            // Deletes forward to the line end, counted as in case 13.
            case 15: {
                TextFieldEditor it = (TextFieldEditor) arg;
                Number target = it.lineEndOffset();
                if (target == null) {
                    return null;
                }
                int intValue = target.intValue();
                long selection = it.selection;
                int rangeMarker = TextRange.UNSET;
                return new DeleteSurroundingText(0, intValue - (int) (selection & 0xffffffffL));
            }
            // Restores a scroller from a saved two-item list: index 1 is the vertical flag and
            // index 0 a Float. For example, [12.5f, true] gives a vertical position built with
            // 12.5. Elements of other types throw ClassCastException.
            case 16: {
                List<? extends Object> list = (List) arg;
                Object saver = ScrollerPosition.SAVER;
                Object obj = list.get(1);
                boolean vertical = ((Boolean) obj).booleanValue();
                return new ScrollerPosition(vertical ? Orientation.Vertical : Orientation.Horizontal, ((Float) list.get(0)).floatValue());
            }
            case 17: {
                AckEvent observe = (AckEvent) arg;
                return Unit.INSTANCE;
            }
            case 18: {
                TextLayout htmlText = (TextLayout) arg;
                return Unit.INSTANCE;
            }
            // A LinkSpan with at least one of its four styles set yields itself plus a new span
            // over the same start and end. That new span uses the base style, or a SpanStyle built
            // from fixed arguments when only the focused, hovered or pressed style is set. Any
            // other item comes back alone in a one-item list.
            case 19: {
                TextSpanState jsonObj = (TextSpanState) arg;
            {
                TextSpanState context = jsonObj;
                Object item = context.item;
                if (item instanceof LinkSpan) {
                    LinkStyles style = ((LinkSpan) item).styles();
                    if (style != null &&
                            (style.style != null ||
                                    style.focusedStyle != null ||
                                    style.hoveredStyle != null ||
                                    style.pressedStyle != null)) {
                        item = context.item;
                        LinkStyles style2 = ((LinkSpan) item).styles();
                        int start = context.start;
                        SpanStyle spanStyle = style2 != null ? style2.style : null;
                        if (spanStyle == null) {
                            spanStyle = new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                        }

                        return CoreUtil.listOf(new TextSpanState[]{context, new TextSpanState(start, context.end, spanStyle)});
                    }
                }

                return CoreUtil.listOf(new TextSpanState[]{jsonObj});
            }}
            case 20: {
                ValueReceiver receiver = (ValueReceiver) arg;
                receiver.deliver(ReceiverKeys.unitKey, Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            // Steps through every row and keeps column 0, narrowed from long to int so that any
            // high bits are dropped; a query with no rows gives an empty list.
            case 22: {
                SqlStatement it = (SqlStatement) arg;

                GrowableList values = new GrowableList();
                while (it.step()) {
                    values.add((int) it.getLong(0));
                }

                return Lists.build(values);
            }
            // A null variance renders as "*". Otherwise the type is rendered with render(true)
            // when it is a ReflectedType, or with String.valueOf otherwise, and then given an "in
            // " or "out " prefix. For example, OUT_VARIANCE with a type rendered as kotlin.String
            // gives "out kotlin.String".
            case 23: {
                ContentTypes classFilePart = (ContentTypes) arg;
            {
                ContentTypes buffer = (ContentTypes) classFilePart;
                Variance projection = buffer.variance;
                if (projection == null) {
                    return "*";
                } else {
                    KType type = buffer.type;
                    String typeDescr = ((ReflectedType)(!(type instanceof ReflectedType) ? null : type)) != null
                            ? ((ReflectedType)(!(type instanceof ReflectedType) ? null : type)).render(true)
                            : String.valueOf(type);
                    switch (projection) {
                        case INVARIANT:
                            return typeDescr;
                        case IN_VARIANCE:
                            return "in " + typeDescr;
                        case OUT_VARIANCE:
                            return "out " + typeDescr;
                        default:
                            FillContent.noWhenBranchMatched();
                            return null;
                    }
                }
            }}
            // Cases 24 to 28 move a single number between wrappers: Float or Integer into
            // Vector1D, Vector1D to int, and between FloatUtil and Vector1D.
            case 24: {
                Float it = (Float) arg;
                return new Vector1D(it);
            }
            case 25: {
                Integer it = (Integer) arg;
                return new Vector1D(it);
            }
            case 26: {
                Vector1D textUnit = (Vector1D) arg;
                // The cast truncates toward zero, so 2.7 becomes 2.
                return (int) textUnit.value;
            }
            case 27: {
                FloatUtil backStackEntryModel = (FloatUtil) arg;
            {
                FloatUtil model = backStackEntryModel;
                float value = model.value;
                return new Vector1D(value);
            }}
            case 28: {
                Vector1D sectionId = (Vector1D) arg;
            {
                Vector1D sectionName = (Vector1D) sectionId;
                float value = sectionName.value;
                return new FloatUtil(value);
            }}
            // The high 32 bits are x and the low 32 bits are y, each as float bits.
            default: {
                PackedOffset jsonObj = (PackedOffset) arg;
                return new Vector2D(Float.intBitsToFloat((int)(jsonObj.packedValue >> 32)), Float.intBitsToFloat((int)(jsonObj.packedValue & 4294967295L)));
            }
        }
    }

    /**
     * The ReflectedType argument only selects this constructor, which always builds case 23.
     */
    public SwitchFunction(ReflectedType unused) {
        this(23);
    }

}
