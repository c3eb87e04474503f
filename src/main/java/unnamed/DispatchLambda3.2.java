/*
 * Dispatches one-argument callbacks by a kind number over three captured values, casting them and
 * the argument to the types each case needs. Most cases do text-field and menu work: applying
 * edits and keyboard commands, painting highlights and text, building context menus and the text
 * toolbar, and handling flings, clicks, lifecycle observers and span restyling. Case 2 instead
 * writes shot report rows as JSON objects. Kind 18 hands its argument to applyEditCommand, which
 * maps an edit command's ordinal onto editor moves, deletions, clipboard calls and undo or redo.
 * The whole body of invoke runs in a single try, and any Throwable is rethrown via sneakyThrow.
 */
package unnamed;

/**
 * The cases R8 merged into DispatchLambda3 other than the JSON writers the routes call (3, correction
 * log; 11, ELR ranking group; 15, side-bet shooter): text-field edit commands (18), selection, menus,
 * drawing, fling and scroll lambdas, and the PRS shot report rows of the cloud push (2, a compiled
 * lambda of CloudSyncWorker.syncPrsScores), with the constructors for kinds 4, 7 and 16.
 * Split off DispatchLambda3.java so that its JSON cases build; this piece stays out of the build (README).
 */
final class DispatchLambda3 implements Callback {
    /**
     * Chooses the case of invoke. The constructors shown fix it at 16, 7 or 4.
     */
    private final int kind;
    private final Object first;
    private final Object second;
    /**
     * The third captured value. Kind 16 uses it as a shared change flag, which carries state from
     * one call to the next.
     */
    private final Object third;

    /**
     * Builds the kind 16 span replacer. The parameters come in the order third, first, second,
     * which differs from the field order.
     */
    public DispatchLambda3(ChangeFlag third, TextSpanState first, StyleSpec second) {
        kind = 16;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Maps an edit command's ordinal to one editor action and returns unit. Cases that break also
     * reach the final return of unit, so only an unknown ordinal returns null. Ordinals 27 to 42
     * repeat earlier actions but then call notifyChanged, even when the action itself did nothing.
     */
    private final Object applyEditCommand(Object o) {
        EditCommand command = (EditCommand) this.first;
        EditorState state = (EditorState) this.second;
        ChangeFlag flag = (ChangeFlag) this.third;
        TextFieldEditor editor = (TextFieldEditor) o;
        int ordinal = command.ordinal();
        // Returned by every handled ordinal, including those that break out of the switch.
        UnitValue unit = UnitValue.INSTANCE;
        // Set only by undo or redo when there is a value to restore. While it stays null,
        // onValueChange is not called.
        AckEvent previous = null;
        switch (ordinal) {
            case 0:
                // Clears the composition range before acting. It is cleared even when the text is
                // empty and nothing else happens.
                editor.compositionState.range = null;
                if (editor.text.text.length() > 0) {
                    // With a collapsed selection (a cursor) the character before it is deleted. A
                    // real selection is not deleted but collapsed to one of its ends.
                    if (TextRangeUtils.isCollapsed(editor.selection)) {
                        editor.deletePrevious();
                        return unit;
                    }
                    boolean rtl = editor.isRtlLayout();
                    long selection = editor.selection;
                    // In a right-to-left layout the selection collapses to its smaller end,
                    // otherwise to its larger end. Example: selection 3..8 becomes 3..3 in RTL and
                    // 8..8 otherwise.
                    if (rtl) {
                        int min = TextRangeUtils.min(selection);
                        editor.setSelection(min, min);
                        return unit;
                    }
                    int max = TextRangeUtils.max(selection);
                    editor.setSelection(max, max);
                }
                break;
            case 1:
                editor.compositionState.range = null;
                if (editor.text.text.length() > 0) {
                    // The mirror of ordinal 0: a cursor deletes the next character, and a
                    // selection collapses to its larger end in RTL and its smaller end otherwise.
                    if (TextRangeUtils.isCollapsed(editor.selection)) {
                        editor.deleteNext();
                        return unit;
                    }
                    boolean rtl = editor.isRtlLayout();
                    long selection = editor.selection;
                    if (rtl) {
                        int max = TextRangeUtils.max(selection);
                        editor.setSelection(max, max);
                        return unit;
                    }
                    int min = TextRangeUtils.min(selection);
                    editor.setSelection(min, min);
                    return unit;
                }
                break;
            case 2:
                {
                    CompositionState composition = editor.compositionState;
                    composition.range = null;
                    AnnotatedText text = editor.text;
                    String content = text.text;
                    String contentCopy = text.text;
                    if (content.length() > 0) {
                        // Ordinal 2 moves to the line end in a left-to-right layout and to the
                        // line start in RTL; ordinal 3 does the reverse. When the editor reports
                        // no offset, the cursor stays where it is and the case ends with unit.
                        if (editor.isRtlLayout()) {
                            composition.range = null;
                            if (contentCopy.length() > 0) {
                                Number number = editor.getStartOfLine();
                                if (number != null) {
                                    int offset = number.intValue();
                                    editor.setSelection(offset, offset);
                                    return unit;
                                }
                            }
                            break;
                        }
                        composition.range = null;
                        if (contentCopy.length() > 0) {
                            Number number = editor.getEndOfLine();
                            if (number != null) {
                                int offset = number.intValue();
                                editor.setSelection(offset, offset);
                                return unit;
                            }
                        }
                    }
                    break;
                }
            case 3:
                {
                    CompositionState composition = editor.compositionState;
                    composition.range = null;
                    AnnotatedText text = editor.text;
                    String content = text.text;
                    String contentCopy = text.text;
                    if (content.length() > 0) {
                        // The mirror of ordinal 2: RTL goes to the line end, any other layout to
                        // the line start.
                        if (editor.isRtlLayout()) {
                            composition.range = null;
                            if (contentCopy.length() > 0) {
                                Number number = editor.getEndOfLine();
                                if (number != null) {
                                    int offset = number.intValue();
                                    editor.setSelection(offset, offset);
                                    return unit;
                                }
                            }
                            break;
                        }
                        composition.range = null;
                        if (contentCopy.length() > 0) {
                            Number number = editor.getStartOfLine();
                            if (number != null) {
                                int offset = number.intValue();
                                editor.setSelection(offset, offset);
                                return unit;
                            }
                        }
                    }
                    break;
                }
            case 4:
                // Ordinals 4 to 7 call the editor's move directly, without clearing the
                // composition or checking for empty text.
                editor.moveLeft();
                return unit;
            case 5:
                editor.moveRight();
                return unit;
            case 6:
                editor.moveToNextWord();
                return unit;
            case 7:
                editor.moveToPreviousWord();
                return unit;
            case 8:
                editor.compositionState.range = null;
                if (editor.text.text.length() > 0) {
                    // Word moves follow the visual direction, so in RTL this ordinal moves to the
                    // next word; ordinal 9 does the reverse.
                    if (editor.isRtlLayout()) {
                        editor.moveToNextWord();
                        return unit;
                    }
                    editor.moveToPreviousWord();
                    return unit;
                }
                break;
            case 9:
                editor.compositionState.range = null;
                if (editor.text.text.length() > 0) {
                    if (editor.isRtlLayout()) {
                        editor.moveToPreviousWord();
                        return unit;
                    }
                    editor.moveToNextWord();
                    return unit;
                }
                break;
            case 10:
                if (editor.text.text.length() > 0) {
                    TextLayoutData layout = editor.textLayout;
                    if (layout != null) {
                        // Steps the cursor back through the layout with verticalOffset and -1, and
                        // ordinal 11 steps forward with 1. Empty text or a missing layout leaves
                        // the cursor where it is.
                        int offset = editor.verticalOffset(layout, -1);
                        editor.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            case 11:
                if (editor.text.text.length() > 0) {
                    TextLayoutData layout = editor.textLayout;
                    if (layout != null) {
                        int offset = editor.verticalOffset(layout, 1);
                        editor.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            case 12:
            // Ordinals 12 and 48 do nothing and return unit.
            case 48:
                break;
            case 13:
                if (editor.text.text.length() > 0) {
                    TextLayoutInfo info = editor.layoutInfo;
                    if (info != null) {
                        // Works like ordinals 10 and 11, but goes through the layout info with
                        // lineOffset: -1 steps back and 1 steps forward.
                        int offset = editor.lineOffset(info, -1);
                        editor.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            case 14:
                if (editor.text.text.length() > 0) {
                    TextLayoutInfo info = editor.layoutInfo;
                    if (info != null) {
                        int offset = editor.lineOffset(info, 1);
                        editor.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            case 15:
                editor.compositionState.range = null;
                if (editor.text.text.length() > 0) {
                    // Moves the cursor to the start of the text. Ordinal 16 moves it to the end,
                    // at the text length; for example, text of length 12 gives 12..12.
                    editor.setSelection(0, 0);
                    return unit;
                }
                break;
            case 16:
                {
                    editor.compositionState.range = null;
                    AnnotatedText text = editor.text;
                    if (text.text.length() > 0) {
                        int length = text.text.length();
                        editor.setSelection(length, length);
                        return unit;
                    }
                    break;
                }
            case 17:
                {
                    // Copy, paste and cut go to the state's selection manager rather than the
                    // editor. Copy is called with false.
                    state.selectionManager.copy(false);
                    return unit;
                }
            case 18:
                state.selectionManager.paste();
                return unit;
            case 19:
                state.selectionManager.cut();
                return unit;
            case 20:
                {
                    // Ordinals 20 to 25 each ask the editor for edits with a different
                    // SwitchFunction variant. A non-null list is applied to the state; a null list
                    // ends the case with unit.
                    List list = editor.applyFunction(new SwitchFunction(10));
                    if (list != null) {
                        state.apply(list);
                        return unit;
                    }
                    break;
                }
            case 21:
                {
                    List list = editor.applyFunction(new SwitchFunction(11));
                    if (list != null) {
                        state.apply(list);
                        return unit;
                    }
                    break;
                }
            case 22:
                {
                    List list = editor.applyFunction(new SwitchFunction(12));
                    if (list != null) {
                        state.apply(list);
                        return unit;
                    }
                    break;
                }
            case 23:
                {
                    List list = editor.applyFunction(new SwitchFunction(13));
                    if (list != null) {
                        state.apply(list);
                        return unit;
                    }
                    break;
                }
            case 24:
                {
                    List list = editor.applyFunction(new SwitchFunction(14));
                    if (list != null) {
                        state.apply(list);
                        return unit;
                    }
                    break;
                }
            case 25:
                {
                    List list = editor.applyFunction(new SwitchFunction(15));
                    if (list != null) {
                        state.apply(list);
                        return unit;
                    }
                    break;
                }
            case 26:
                {
                    editor.compositionState.range = null;
                    AnnotatedText text = editor.text;
                    if (text.text.length() > 0) {
                        // Selects the whole text, from 0 to its length; empty text leaves the
                        // selection alone.
                        editor.setSelection(0, text.text.length());
                        return unit;
                    }
                    break;
                }
            case 27:
                // Deletes and then notifies, whether or not anything was deleted.
                editor.deletePrevious();
                editor.notifyChanged();
                return unit;
            case 28:
                editor.deleteNext();
                editor.notifyChanged();
                return unit;
            case 29:
                if (editor.text.text.length() > 0) {
                    TextLayoutData layout = editor.textLayout;
                    if (layout != null) {
                        int offset = editor.verticalOffset(layout, -1);
                        editor.setSelection(offset, offset);
                    }
                }
                // Same as ordinal 10, but notifyChanged runs whatever happened and the case always
                // returns unit.
                editor.notifyChanged();
                return unit;
            case 30:
                if (editor.text.text.length() > 0) {
                    TextLayoutData layout = editor.textLayout;
                    if (layout != null) {
                        int offset = editor.verticalOffset(layout, 1);
                        editor.setSelection(offset, offset);
                    }
                }
                editor.notifyChanged();
                return unit;
            case 31:
                if (editor.text.text.length() > 0) {
                    TextLayoutInfo info = editor.layoutInfo;
                    if (info != null) {
                        int offset = editor.lineOffset(info, -1);
                        editor.setSelection(offset, offset);
                    }
                }
                editor.notifyChanged();
                return unit;
            case 32:
                if (editor.text.text.length() > 0) {
                    TextLayoutInfo info = editor.layoutInfo;
                    if (info != null) {
                        int offset = editor.lineOffset(info, 1);
                        editor.setSelection(offset, offset);
                    }
                }
                editor.notifyChanged();
                return unit;
            case 33:
                editor.compositionState.range = null;
                if (editor.text.text.length() > 0) {
                    editor.setSelection(0, 0);
                }
                editor.notifyChanged();
                return unit;
            case 34:
                {
                    editor.compositionState.range = null;
                    AnnotatedText text = editor.text;
                    if (text.text.length() > 0) {
                        int length = text.text.length();
                        editor.setSelection(length, length);
                    }
                    editor.notifyChanged();
                    return unit;
                }
            case 35:
                {
                    // Ordinals 35 and 36 repeat 3 and 2, choosing the line start or end by layout
                    // direction, and then always notify.
                    CompositionState composition = editor.compositionState;
                    composition.range = null;
                    AnnotatedText text = editor.text;
                    String content = text.text;
                    String contentCopy = text.text;
                    if (content.length() > 0) {
                        if (editor.isRtlLayout()) {
                            composition.range = null;
                            if (contentCopy.length() > 0) {
                                Number number = editor.getEndOfLine();
                                if (number != null) {
                                    int offset = number.intValue();
                                    editor.setSelection(offset, offset);
                                }
                            }
                        } else {
                            composition.range = null;
                            if (contentCopy.length() > 0) {
                                Number number = editor.getStartOfLine();
                                if (number != null) {
                                    int offset = number.intValue();
                                    editor.setSelection(offset, offset);
                                }
                            }
                        }
                    }
                    editor.notifyChanged();
                    return unit;
                }
            case 36:
                {
                    CompositionState composition = editor.compositionState;
                    composition.range = null;
                    AnnotatedText text = editor.text;
                    String content = text.text;
                    String contentCopy = text.text;
                    if (content.length() > 0) {
                        if (editor.isRtlLayout()) {
                            composition.range = null;
                            if (contentCopy.length() > 0) {
                                Number number = editor.getStartOfLine();
                                if (number != null) {
                                    int offset = number.intValue();
                                    editor.setSelection(offset, offset);
                                }
                            }
                        } else {
                            composition.range = null;
                            if (contentCopy.length() > 0) {
                                Number number = editor.getEndOfLine();
                                if (number != null) {
                                    int offset = number.intValue();
                                    editor.setSelection(offset, offset);
                                }
                            }
                        }
                    }
                    editor.notifyChanged();
                    return unit;
                }
            case 37:
                editor.moveLeft();
                editor.notifyChanged();
                return unit;
            case 38:
                editor.moveRight();
                editor.notifyChanged();
                return unit;
            case 39:
                editor.moveToNextWord();
                editor.notifyChanged();
                return unit;
            case 40:
                editor.moveToPreviousWord();
                editor.notifyChanged();
                return unit;
            case 41:
                editor.compositionState.range = null;
                if (editor.text.text.length() > 0) {
                    if (editor.isRtlLayout()) {
                        editor.moveToNextWord();
                    } else {
                        editor.moveToPreviousWord();
                    }
                }
                editor.notifyChanged();
                return unit;
            case 42:
                editor.compositionState.range = null;
                if (editor.text.text.length() > 0) {
                    if (editor.isRtlLayout()) {
                        editor.moveToPreviousWord();
                    } else {
                        editor.moveToNextWord();
                    }
                }
                editor.notifyChanged();
                return unit;
            case 43:
                editor.compositionState.range = null;
                if (editor.text.text.length() > 0) {
                    // Collapses the selection to the offset held in the low 32 bits of the packed
                    // selection. Example: a packed value whose low half is 9 gives 9..9.
                    long selection = editor.selection;
                    int marker = TextRangeUtils.defaultValue;
                    int end = (int) (selection & 0xffffffffL);
                    editor.setSelection(end, end);
                    return unit;
                }
                break;
            case 44:
                {
                    // In a multi-line field, Enter inserts a newline. In a single-line field it
                    // runs the configured IME action, and the handler's result is stored in the
                    // flag.
                    if (!state.singleLine) {
                        state.apply(CommonUtils.listOf(new InsertTextEdit("\n", 1)));
                        return unit;
                    }
                    KeyboardActionRunner runner = state.textFieldState.keyboardActions;
                    int imeAction = state.imeAction;
                    flag.value = runner.owner.handler.perform(imeAction);
                    return unit;
                }
            case 45:
                // Tab inserts a tab character only in multi-line fields. In a single-line field
                // the flag is set to false and nothing is inserted.
                if (!state.singleLine) {
                    state.apply(CommonUtils.listOf(new InsertTextEdit("\t", 1)));
                    return unit;
                }
                flag.value = false;
                return unit;
            case 46:
                {
                    // Undo first records the current editor value. It then pops the top of the
                    // undo stack, but only when an entry lies below it, and that entry becomes the
                    // value to restore.
                    state.undoManager.record(AckEvent.copy(editor.value, editor.text, editor.selection, 4));
                    UndoHistory history = state.undoManager;
                    LinkedEntry top = history.undoStack;
                    if (top != null) {
                        LinkedEntry below = (LinkedEntry) top.next;
                        if (below != null) {
                            // The popped entry moves onto the redo stack, and its text length is
                            // subtracted from storedChars. Example: undo stack C, B, A with C
                            // holding 5 characters leaves B, A, lowers storedChars by 5, puts C on
                            // top of redo and restores B.
                            history.undoStack = below;
                            history.storedChars -= ((AckEvent) top.value).text.text.length();
                            AckEvent undone = (AckEvent) top.value;
                            LinkedEntry redo = history.redoStack;
                            history.redoStack = new LinkedEntry(18, redo, undone);
                            previous = (AckEvent) below.value;
                        }
                    }
                    // With only one entry, or none, undo changes nothing and onValueChange is not
                    // called.
                    if (previous != null) {
                        state.onValueChange.invoke(previous);
                        return unit;
                    }
                    break;
                }
            case 47:
                {
                    UndoHistory history = state.undoManager;
                    LinkedEntry redoTop = history.redoStack;
                    if (redoTop != null) {
                        // Redo moves the redo top onto the undo stack, adds its text length to
                        // storedChars and restores that value. An empty redo stack does nothing.
                        history.redoStack = (LinkedEntry) redoTop.next;
                        AckEvent redone = (AckEvent) redoTop.value;
                        LinkedEntry undo = history.undoStack;
                        history.undoStack = new LinkedEntry(18, undo, redone);
                        int storedChars = history.storedChars;
                        history.storedChars = redone.text.text.length() + storedChars;
                        previous = (AckEvent) redoTop.value;
                    }
                    if (previous != null) {
                        state.onValueChange.invoke(previous);
                        return unit;
                    }
                    break;
                }
            default:
                // An ordinal outside 0 to 48 reports no match and returns null instead of unit.
                WhenBranches.noMatch();
                return null;
        }
        return unit;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            int kind = this.kind;
            int noCacheMode = 2;
            // Returned only by kind 12; it stays null when the key there was a duplicate.
            DisposeHandle handle = null;
            UnitValue unit = UnitValue.INSTANCE;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                case 0:
                    {
                        ValueAdjuster adjuster = (ValueAdjuster) first;
                        SelectionStateHolder selectionHolder = (SelectionStateHolder) second;
                        ChangeFlag changed = (ChangeFlag) third;
                        AdjustableState adjustable = (AdjustableState) o;
                        // Attaches the adjustable to the adjuster's state, then coerces its
                        // current value. Only a value that coercion changed is written back.
                        UiHelpers.attachState(adjustable, adjuster.state);
                        ObservableValue current = adjustable.currentValue;
                        Object coerced = adjuster.coerce(current.getValue());
                        if (!CommonUtils.areEqual(coerced, current.getValue())) {
                            // A changed value is written to both the adjuster's state and the
                            // selection. Then expanded is set to false, onDismiss runs and the
                            // shared flag records that a change happened.
                            adjuster.state.value.setValue(coerced);
                            selectionHolder.selected.setValue(coerced);
                            adjustable.expanded.setValue(Boolean.FALSE);
                            adjustable.onDismiss.invoke();
                            changed.value = true;
                        }
                        return unit;
                    }
                case 1:
                    {
                        Callback onTextChange = (Callback) first;
                        MutableValueHolder valueState = (MutableValueHolder) second;
                        MutableValueHolder textState = (MutableValueHolder) third;
                        AckEvent value = (AckEvent) o;
                        valueState.setValue(value);
                        // The old text is compared before it is overwritten, so onTextChange fires
                        // only when the text itself changed. A value that differs only in
                        // selection updates both states without firing it.
                        boolean unchanged = CommonUtils.areEqual((String) textState.getValue(), value.text.text);
                        AnnotatedText text = value.text;
                        textState.setValue(text.text);
                        if (!unchanged) {
                            onTextChange.invoke(text.text);
                        }
                        return unit;
                    }
                case 2:
                    {
                        List shots = (List) first;
                        List gongs = (List) second;
                        Set takenIds = (Set) third;
                        ShotReport report = (ShotReport) o;
                        report.getClass();
                        ArrayList results = report.results;
                        // Shot rows come first, each with its number and hit or miss from its
                        // outcome. Then every gong whose id is not in takenIds adds a not_taken
                        // row. Example: shot 1 hit, shot 2 miss, and an untaken gong with shot
                        // number 3 give rows 1 hit, 2 miss, 3 not_taken.
                        for (ShotRecord shot : (List<ShotRecord>) shots) {
                            JsonFieldsBuilder builder = new JsonFieldsBuilder();
                            DbUtil.putNumber(builder, "shot_number", shot.shotNumber);
                            DbUtil.putString(builder, "result", shot.outcome.hit ? "hit" : "miss");
                            results.add(builder.build());
                        }
                        for (Gong gong : (List<Gong>) gongs) {
                            if (!takenIds.contains(gong.id)) {
                                JsonFieldsBuilder builder = new JsonFieldsBuilder();
                                DbUtil.putNumber(builder, "shot_number", gong.shotNumber);
                                DbUtil.putString(builder, "result", "not_taken");
                                results.add(builder.build());
                            }
                        }
                        return unit;
                    }
                case 4:
                    {
                        FlingState flingState = (FlingState) first;
                        ScrollJob scrollJob = (ScrollJob) second;
                        FlingContext flingContext = (FlingContext) third;
                        float floatValue = (Float) o;
                        float direction;
                        // The fling's direction turns the incoming magnitude into a signed delta.
                        if (flingState.positiveDirection) {
                            direction = 1.0F;
                        } else {
                            direction = -1.0F;
                        }
                        float delta = direction * floatValue;
                        ScrollController scrollController = flingState.scrollController;
                        // The delta becomes an offset, reversed if the controller requires it, and
                        // is dispatched through the fling context's controller with its scroll
                        // scope.
                        long offset = scrollController.reverseIfNeeded(scrollController.toOffset(delta));
                        ScrollController controller = flingContext.controller;
                        // The consumed amount is converted back to a float and multiplied by the
                        // direction again, so it has the same sign convention as the incoming
                        // value.
                        float consumed = scrollController.toFloat(scrollController.reverseIfNeeded(
                                controller.dispatchScroll(controller.scrollScope, offset, 1))) * direction;
                        // If less was consumed than was asked for, the job is cancelled with a
                        // message holding both numbers. Example: asked 10, consumed 6 cancels;
                        // consumed 10 lets it continue.
                        if (Math.abs(consumed) < Math.abs(floatValue)) {
                            scrollJob.cancel(CancellationFactory.create("Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                                    + floatValue + ")", null));
                        }
                        return unit;
                    }
                case 5:
                    {
                        SpanStyleHolder holder = (SpanStyleHolder) first;
                        long selection = ((AckEvent) second).selection;
                        ScrollStateHolder mapping = (ScrollStateHolder) third;
                        Canvas2 scope = (Canvas2) o;
                        TextLayoutInfo info = holder.layoutResult();
                        if (info != null) {
                            DrawingCanvas canvas = scope.getDrawContext().getCanvas();
                            long highlight = ((TextRangeUtils) holder.selectionHighlight.getValue()).packedValue;
                            long deletion = ((TextRangeUtils) holder.deletionHighlight.getValue()).packedValue;
                            TextLayoutData layout = info.layout;
                            ParagraphInfo paragraph = layout.paragraph;
                            LayoutBox box = layout.box;
                            PaintHolder paint = holder.highlightPaint;
                            long highlightColor = holder.highlightColor;
                            // Only one range is painted, chosen in this order: the highlight, then
                            // the deletion, then the value's own selection. A collapsed range
                            // counts as absent.
                            if (!TextRangeUtils.isCollapsed(highlight)) {
                                paint.setColor(highlightColor);
                                int start = mapping.mapOffset(TextRangeUtils.min(highlight));
                                int end = mapping.mapOffset(TextRangeUtils.max(highlight));
                                // Both ends are mapped through the holder first, and equal mapped
                                // ends draw nothing.
                                if (start != end) {
                                    canvas.drawPath(layout.pathForRange(start, end), paint);
                                }
                            } else if (!TextRangeUtils.isCollapsed(deletion)) {
                                long textColor = paragraph.style.color();
                                ColorLong color = new ColorLong(textColor);
                                // A text color equal to 16 is treated as absent, and the default
                                // color is used instead.
                                if (textColor == 16L) {
                                    color = null;
                                }
                                long baseColor;
                                if (color != null) {
                                    baseColor = color.packed;
                                } else {
                                    baseColor = ColorLong.DEFAULT;
                                }
                                // The deletion range is painted in the text color with its alpha
                                // cut to 20%; for example, alpha 1.0 becomes 0.2.
                                paint.setColor(ColorLong.copyWithAlpha(ColorLong.alpha(baseColor) * 0.2F, baseColor));
                                int start = mapping.mapOffset(TextRangeUtils.min(deletion));
                                int end = mapping.mapOffset(TextRangeUtils.max(deletion));
                                if (start != end) {
                                    canvas.drawPath(layout.pathForRange(start, end), paint);
                                }
                            } else if (!TextRangeUtils.isCollapsed(selection)) {
                                paint.setColor(highlightColor);
                                int start = mapping.mapOffset(TextRangeUtils.min(selection));
                                int end = mapping.mapOffset(TextRangeUtils.max(selection));
                                if (start != end) {
                                    canvas.drawPath(layout.pathForRange(start, end), paint);
                                }
                            }
                            long size = layout.size;
                            int clip;
                            // Clips only when the paragraph's overflow is not 3 and the layout is
                            // narrower or shorter than the box, or the box overflowed.
                            if (((int) (size >> 32) < box.width || box.didOverflow || (int) (size & 0xffffffffL) < box.height ? 1 : 0) != 0
                                    && paragraph.overflow != 3) {
                                clip = 1;
                            } else {
                                clip = 0;
                            }
                            if (clip != 0) {
                                // The clip rectangle runs from the origin to the layout's width
                                // and height, converted from int to float and packed width-high,
                                // height-low.
                                RectData bounds = UiHelpers.rect(0L,
                                        (long) Float.floatToRawIntBits((int) (size >> 32)) << 32
                                        | Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL);
                                // After this save, each exit below restores the canvas once: on
                                // success, and before rethrowing a failure.
                                canvas.save();
                                DrawingCanvas.clipTo(canvas, bounds);
                            }
                            StyleSpec spanStyle = paragraph.style.spanStyle;
                            FontWeightRef weight = spanStyle.fontWeight;
                            FontFamilyRef family = spanStyle.fontFamily;
                            // A missing weight, style or shadow falls back to its default before
                            // painting.
                            FontWeightRef resolvedWeight = weight == null ? FontWeightRef.DEFAULT : weight;
                            FontStyleRef style = spanStyle.fontStyle;
                            FontStyleRef resolvedStyle = style == null ? FontStyleRef.DEFAULT : style;
                            ShadowRef shadow = spanStyle.shadow;
                            ShadowRef resolvedShadow = shadow == null ? ShadowRefDefaults.DEFAULT : shadow;
                            Throwable failure;
                            // A failure while painting breaks out of this block with the error
                            // kept in failure. After the block the canvas is restored and the
                            // error is rethrown.
                            paint: {
                                BrushRef brush;
                                try {
                                    brush = family.brush();
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break paint;
                                }
                                UnspecifiedFontFamily unspecified = UnspecifiedFontFamily.INSTANCE;
                                // The text is painted with the family's brush when it has one,
                                // using the family's alpha, or 1.0 for the unspecified family.
                                // Otherwise it is painted in a solid color.
                                if (brush != null) {
                                    try {
                                        LayoutBox.paintBrush(box, canvas, brush, family != unspecified ? family.alpha() : 1.0F, resolvedStyle, resolvedWeight, resolvedShadow);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break paint;
                                    }
                                } else {
                                    long textColor;
                                    if (family != unspecified) {
                                        try {
                                            textColor = family.color();
                                        } catch (Throwable thrown) {
                                            failure = thrown;
                                            break paint;
                                        }
                                    } else {
                                        try {
                                            textColor = ColorLong.DEFAULT;
                                        } catch (Throwable thrown) {
                                            failure = thrown;
                                            break paint;
                                        }
                                    }
                                    try {
                                        LayoutBox.paintColor(box, canvas, textColor, resolvedStyle, resolvedWeight, resolvedShadow);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break paint;
                                    }
                                }
                                if (clip != 0) {
                                    canvas.restore();
                                }
                                return unit;
                            }
                            if (clip != 0) {
                                canvas.restore();
                            }
                            throw failure;
                        }
                        // With no layout result nothing is drawn and the canvas is not touched.
                        return unit;
                    }
                case 6:
                    {
                        ActionList actions = (ActionList) first;
                        Context context = (Context) second;
                        ActionMenuHolder menuHolder = (ActionMenuHolder) third;
                        ActionMenuBuilder builder = (ActionMenuBuilder) o;
                        List items = actions.items;
                        int size = items.size();
                        // Walks the items in order. Types other than menu entries, classification
                        // items and separators add nothing.
                        for (int index = 0; index < size; index++) {
                            ActionItem item = (ActionItem) items.get(index);
                            if (item instanceof ContextMenuEntry) {
                                ContextMenuEntry entry;
                                LabelLambda label = new LabelLambda(entry = (ContextMenuEntry) item, 3);
                                ComposableBlock icon;
                                // An icon attribute of 0 means the entry gets no icon.
                                if (entry.iconAttr == 0) {
                                    icon = null;
                                } else {
                                    ComposeLambda content = new ComposeLambda(entry, 0);
                                    icon = new ComposableBlock(true, -1930700965, content);
                                }
                                ActionMenuBuilder.addItem(builder, label, icon, new ActionLambda(10, entry, menuHolder), 6);
                            } else if (item instanceof TextClassificationItem) {
                                // Classification items need API level 28 or higher and a non-null
                                // context; otherwise they add nothing.
                                if (Build.VERSION.SDK_INT >= 28) {
                                    TextClassificationItem classificationItem = (TextClassificationItem) item;
                                    if (context != null) {
                                        int actionIndex = classificationItem.actionIndex;
                                        TextClassification classification = classificationItem.classification;
                                        // A negative action index uses the classification's own
                                        // label, icon and action. Otherwise the remote action at
                                        // that index is used.
                                        if (actionIndex < 0) {
                                            LabelLambda label = new LabelLambda(classification, 19);
                                            Drawable drawable = classification.getIcon();
                                            ComposableBlock icon;
                                            if (drawable != null) {
                                                ComposeLambda content = new ComposeLambda(drawable, 2);
                                                icon = new ComposableBlock(true, -1123224187, content);
                                            } else {
                                                icon = null;
                                            }
                                            ActionMenuBuilder.addItem(builder, label, icon, new ActionLambda(22, context, classification), 6);
                                        } else {
                                            RemoteAction action = (RemoteAction) classification.getActions().get(actionIndex);
                                            int primary = actionIndex == 0 ? 1 : 0;
                                            LabelLambda label = new LabelLambda(action, 20);
                                            ComposableBlock icon;
                                            // The action at index 0 always gets its icon; later
                                            // actions get one only when shouldShowIcon is true.
                                            if (primary == 0 && !action.shouldShowIcon()) {
                                                icon = null;
                                            } else {
                                                ComposeLambda content = new ComposeLambda(action, 3);
                                                icon = new ComposableBlock(true, -1261173016, content);
                                            }
                                            ActionMenuBuilder.addItem(builder, label, icon, new RemoteActionLambda(action, 2), 6);
                                        }
                                    }
                                }
                            } else if (item instanceof MenuSeparator) {
                                // A separator adds the divider entry directly.
                                builder.entries.add(MenuEntries.DIVIDER);
                            }
                        }
                        return unit;
                    }
                case 7:
                    {
                        ValueHolder source = (MutableValueHolder) first;
                        ArrayList list = (ArrayList) second;
                        List list1 = (List) third;
                        NoOpPayload payload = (NoOpPayload) o;
                        // Entries from both lists are applied to the payload while recording is
                        // true, the first list before the second. Recording is switched off again
                        // afterwards.
                        payload.recording = true;
                        int size = list.size();
                        for (int index = 0; index < size; index++) {
                            ((SequenceEntry) list.get(index)).applyTo(payload);
                        }
                        int size1 = list1.size();
                        for (int index = 0; index < size1; index++) {
                            ((SequenceEntry) list1.get(index)).applyTo(payload);
                        }
                        payload.recording = false;
                        source.getValue();
                        return unit;
                    }
                case 8:
                    {
                        HandleHolder holder = (HandleHolder) first;
                        OwnerHolder owner = (OwnerHolder) second;
                        Callback onEvent = (Callback) third;
                        ComposerAction scope = (ComposerAction) o;
                        ValueRef ref = new ValueRef();
                        // Adds a new observer, holding the owner, a fresh reference and the event
                        // callback, to the holder's lifecycle. It returns a variant-0 handle
                        // carrying the holder, observer and reference.
                        StateTransitionHandler observer = new StateTransitionHandler(owner, ref, onEvent);
                        holder.getLifecycle().addObserver(observer);
                        return new DisposeHandle(holder, observer, ref, 0);
                    }
                case 9:
                    {
                        LaunchHolder launcher = (LaunchHolder) first;
                        Callback onSubmit = (Callback) second;
                        ValueHolder query = (MutableValueHolder) third;
                        ((ModifierInput) o).getClass();
                        // The launcher is always dismissed first. The query is submitted only when
                        // it is not blank, so an empty or whitespace query just dismisses.
                        LaunchHolder.dismiss(launcher);
                        if (!StringChecks.isBlank((String) query.getValue())) {
                            onSubmit.invoke((String) query.getValue());
                        }
                        return unit;
                    }
                case 10:
                    {
                        ValueSupplier sizeSource = (ValueSupplier) first;
                        PaddingRef padding = (PaddingRef) second;
                        HorizontalAligner aligner = (HorizontalAligner) third;
                        OutlineDrawScope scope = (OutlineDrawScope) o;
                        long size = ((ColorValue) sizeSource.get()).packed;
                        float width = Float.intBitsToFloat((int) (size >> 32));
                        // When the measured width is 0 or less, the content is drawn without any
                        // clip.
                        if (width > 0.0F) {
                            float gap = scope.toPx(4.0F);
                            DrawParams draw = scope.drawParams;
                            float startPadding = scope.toPx(padding.start(scope.getLayoutDirection()));
                            float endPadding = scope.toPx(padding.end(scope.getLayoutDirection()));
                            // The label's left edge comes from aligning its rounded width within
                            // the width left after both paddings, then adding the start padding.
                            float left = aligner.align(MathUtils.roundToInt(width),
                                    MathUtils.roundToInt(Float.intBitsToFloat((int) (draw.size() >> 32)) - startPadding - endPadding),
                                    scope.getLayoutDirection()) + startPadding;
                            float halfWidth = width / 2.0F;
                            float center = left + halfWidth;
                            // The clip band is the label's span widened by a gap of 4 dp on each
                            // side, clamped to the canvas width. Example: left 20, width 40 and a
                            // 4 px gap give 16 to 64. Vertically it spans half the label's height
                            // above and below 0.
                            float rawLeft = center - halfWidth - gap;
                            float clipLeft = rawLeft < 0.0F ? 0.0F : rawLeft;
                            float rawRight = center + halfWidth + gap;
                            float totalWidth = Float.intBitsToFloat((int) (draw.size() >> 32));
                            float clipRight = rawRight > totalWidth ? totalWidth : rawRight;
                            float height = Float.intBitsToFloat((int) (size & 0xffffffffL));
                            float top = -height / 2.0F;
                            float bottom = height / 2.0F;
                            PathHolder context = draw.context;
                            long savedSize = context.getSize();
                            // The canvas is saved before clipping and restored with the saved size
                            // in the finally block, so a failure inside drawContent still removes
                            // the clip.
                            context.canvas().save();
                            try {
                                ((PathHolder) ((CanvasOwner) context.owner).context).canvas().clipRect(clipLeft, top, clipRight, bottom, 0);
                                scope.drawContent();
                            } finally {
                                DrawContextUtils.restore(context, savedSize);
                            }
                        } else {
                            scope.drawContent();
                        }
                        return unit;
                    }
                case 12:
                    {
                        ScopeHolder registry = (ScopeHolder) first;
                        SavedEntry entry = (SavedEntry) third;
                        ComposerAction scope = (ComposerAction) o;
                        CacheMap entries = registry.entries;
                        // A new key is added to the entries and removed from removedKeys, and a
                        // variant-1 handle is returned. A key already present is reported as used
                        // multiple times and null is returned.
                        if (!entries.containsKey(second)) {
                            registry.removedKeys.remove(second);
                            entries.put(second, entry);
                            handle = new DisposeHandle(registry, second, entry, 1);
                        } else {
                            ErrorLog.report("Key ", second, " was used multiple times ");
                        }
                        return handle;
                    }
                case 14:
                    {
                        SelectionGestureHandler handler = (SelectionGestureHandler) first;
                        ErrorLog adjustment = (ErrorLog) second;
                        ChangeFlag consumed = (ChangeFlag) third;
                        ClickEvent event = (ClickEvent) o;
                        long position = event.position;
                        SelectionHolder selectionState = (SelectionHolder) handler.state;
                        SpanStyleHolder layoutState;
                        int started;
                        // Selection is updated only when the field is enabled, its text is not
                        // empty and its layout state has a result.
                        if (selectionState.isEnabled() && selectionState.value().text.text.length() != 0 && (layoutState = selectionState.layoutState) != null && layoutState.layoutResult() != null) {
                            handler.updateSelection(selectionState.value(), position, false, adjustment);
                            started = 1;
                        } else {
                            started = 0;
                        }
                        // A handled click is consumed and the shared flag is set; an unhandled
                        // click is left as it is.
                        if (started != 0) {
                            event.consume();
                            consumed.value = true;
                        }
                        return unit;
                    }
                case 16:
                    {
                        ChangeFlag flag = (ChangeFlag) third;
                        TextSpanState range = (TextSpanState) first;
                        StyleSpec style = (StyleSpec) second;
                        TextSpanState candidate = (TextSpanState) o;
                        TextSpanState result;
                        // A span is replaced only when the flag is set and the span is a StyleSpec
                        // covering exactly the captured range. A null captured style is replaced
                        // by an empty StyleSpec.
                        if (flag.value) {
                            Object item = candidate.item;
                            int end = candidate.end;
                            int start = candidate.start;
                            if (item instanceof StyleSpec && start == range.start && end == range.end) {
                                result = new TextSpanState(start, end,
                                        style == null
                                        ? new StyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                        null, 65535) : style);
                            } else {
                                result = candidate;
                            }
                        } else {
                            result = candidate;
                        }
                        // The flag is rewritten on every call with whether this candidate equals
                        // the range, so whether the next call can replace depends on this
                        // candidate. Example: a candidate equal to the range sets the flag, which
                        // lets the following call replace its span.
                        flag.value = range.equals(candidate);
                        return result;
                    }
                case 17:
                    {
                        CommandApplier processor = (CommandApplier) first;
                        Callback onValueChange = (Callback) second;
                        ValueRef sessionRef = (ValueRef) third;
                        List commands = (List) o;
                        CorrectionListener session = (CorrectionListener) sessionRef.value;
                        // Applies the commands to get the new value, tells the session first when
                        // there is one, then passes the value to onValueChange.
                        AckEvent value = processor.apply(commands);
                        if (session != null) {
                            session.onUpdate(null, value);
                        }
                        onValueChange.invoke(value);
                        return unit;
                    }
                case 18:
                    return applyEditCommand(o);
                default:
                    {
                        SelectionHolder selectionState = (SelectionHolder) first;
                        ScopeRef scope = (ScopeRef) second;
                        Context context = (Context) third;
                        MenuScope menu = (MenuScope) o;
                        ItemList items = menu.items;
                        ItemList sameItems = menu.items;
                        MenuSeparator separator = MenuSeparator.INSTANCE;
                        // The menu begins and ends with the same separator, with the enabled items
                        // in between in this order: cut, copy, paste, select all, autofill.
                        items.add(separator);
                        MenuItemType cutType = MenuItemType.Autofill;
                        // Cut needs a non-collapsed selection, an editable field, a clipboard and
                        // no password transformation. Copy has the same checks except the editable
                        // one.
                        int canCut = !TextRangeUtils.isCollapsed(selectionState.value().selection) && selectionState.isEditable() && !(selectionState.transformation instanceof PasswordMask) && selectionState.clipboard != null ? 1 : 0;
                        MenuActionLambda cutAction = new MenuActionLambda(selectionState, null, 1);
                        ActionLambda cutLauncher = new ActionLambda(23, scope, cutAction);
                        Resources resources = context.getResources();
                        MenuClickLambda cutClick = new MenuClickLambda(27, cutLauncher, null);
                        if (canCut != 0) {
                            Object key = MenuKeys.CUT;
                            String string = resources.getString(android.R.string.cut);
                            sameItems.add(new ContextMenuEntry(key, string, android.R.attr.actionModeCutDrawable, cutClick));
                        }
                        MenuItemType copyType = MenuItemType.Autofill;
                        int canCopy = !TextRangeUtils.isCollapsed(selectionState.value().selection) && !(selectionState.transformation instanceof PasswordMask) && selectionState.clipboard != null ? 1 : 0;
                        MenuActionLambda copyAction = new MenuActionLambda(selectionState, null, 2);
                        ActionLambda copyLauncher = new ActionLambda(23, scope, copyAction);
                        Resources resources1 = context.getResources();
                        MenuClickLambda copyClick = new MenuClickLambda(27, copyLauncher, null);
                        if (canCopy != 0) {
                            Object key = MenuKeys.COPY;
                            String string = resources1.getString(android.R.string.copy);
                            sameItems.add(new ContextMenuEntry(key, string, android.R.attr.actionModeCopyDrawable, copyClick));
                        }
                        MenuItemType pasteType = MenuItemType.Autofill;
                        // Paste needs an editable field, the paste-available state set to true and
                        // a clipboard.
                        int canPaste = selectionState.isEditable() && ((Boolean) selectionState.pasteAvailable.getValue()).booleanValue() && selectionState.clipboard != null ? 1 : 0;
                        MenuActionLambda pasteAction = new MenuActionLambda(selectionState, null, 3);
                        ActionLambda pasteLauncher = new ActionLambda(23, scope, pasteAction);
                        Resources resources2 = context.getResources();
                        MenuClickLambda pasteClick = new MenuClickLambda(27, pasteLauncher, null);
                        if (canPaste != 0) {
                            Object key = MenuKeys.PASTE;
                            String string = resources2.getString(android.R.string.paste);
                            sameItems.add(new ContextMenuEntry(key, string, android.R.attr.actionModePasteDrawable, pasteClick));
                        }
                        MenuItemType selectAllType = MenuItemType.Autofill;
                        // Select all is shown unless the selection already spans as many
                        // characters as the text. Example: text of 10 with 3 selected shows it;
                        // all 10 selected hides it.
                        int canSelectAll = TextRangeUtils.length(selectionState.value().selection) != selectionState.value().text.text.length() ? 1 : 0;
                        SelectAllLambda selectAllFallback = new SelectAllLambda(selectionState, 0);
                        SelectAllLambda selectAllAction = new SelectAllLambda(selectionState, 1);
                        Resources resources3 = context.getResources();
                        // Unlike the other items, select all's click lambda is given a fallback
                        // action as well.
                        MenuClickLambda selectAllClick = new MenuClickLambda(27, selectAllAction, selectAllFallback);
                        if (canSelectAll != 0) {
                            Object key = MenuKeys.SELECT_ALL;
                            String string = resources3.getString(android.R.string.selectAll);
                            sameItems.add(new ContextMenuEntry(key, string, android.R.attr.actionModeSelectAllDrawable, selectAllClick));
                        }
                        MenuItemType autofillType = MenuItemType.Autofill;
                        // Autofill is shown only for an editable field with a collapsed selection.
                        // Its key, title and icon come from the autofill item type.
                        int canAutofill = selectionState.isEditable() && TextRangeUtils.isCollapsed(selectionState.value().selection) ? 1 : 0;
                        SelectAllLambda autofillAction = new SelectAllLambda(selectionState, 2);
                        Resources resources4 = context.getResources();
                        MenuClickLambda autofillClick = new MenuClickLambda(27, autofillAction, null);
                        if (canAutofill != 0) {
                            Object key = autofillType.key;
                            String string = resources4.getString(autofillType.titleRes);
                            int iconAttr = autofillType.iconAttr;
                            sameItems.add(new ContextMenuEntry(key, string, iconAttr, autofillClick));
                        }
                        sameItems.add(separator);
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Any Throwable raised by a case is rethrown via sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the kind 7 recorder from the value holder and the two entry lists.
     */
    public DispatchLambda3(MutableValueHolder first, ArrayList second, List third, boolean flag) {
        kind = 7;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds the kind 4 fling handler from the fling state, the scroll job and the fling context.
     */
    public DispatchLambda3(FlingState first, FlingSource source, ScrollJob second, FlingContext third) {
        kind = 4;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
