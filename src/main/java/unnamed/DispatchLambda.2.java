/*
 * Dispatches one-argument callbacks by a kind number, and each case reads the two captured objects
 * and the call's argument as the types that case expects. The database cases insert a captured
 * record through a DAO adapter, on the connection passed in as the argument. The UI cases toggle
 * set state, copy text state, invalidate snapshot scopes, shut down a compose loop, write JSON
 * summaries, draw shapes and clip highlighted text. Every case returns the shared unit value
 * except 19, 24 and 26, which return the insert's id, the draw result and a new cleanup action.
 */
package unnamed;

/**
 * The cases R8 merged into DispatchLambda other than the DAO inserts (13, 17, 20, 22) and the JSON
 * writers the routes call (1, 9, 18): insert adapters of DAO holders that do not exist in this tree
 * (0, 8, 19, 21), the ALRHA class standings and target-set summary writers (14, 15, which no route
 * answers), and drawing, snapshot, text and scroll lambdas (11 is used by SwitchLambda).
 * Split off DispatchLambda.java so that those cases build; this piece stays out of the build (README).
 */
final class DispatchLambda {
    /**
     * Chooses which case of invoke runs. It is fixed at construction, so an instance always runs
     * the same case.
     */
    private final int kind;
    /**
     * The first captured value; its type depends on kind. A mismatch shows up only as a
     * ClassCastException when invoke casts it.
     */
    private final Object first;
    private final Object second;

    /**
     * Stores the values without any checks, so the caller must pair kind with the captured types
     * that case casts to.
     */
    DispatchLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument's meaning also depends on kind: a database connection for the insert cases,
     * otherwise a Boolean, a string, a JSON builder, a draw or layer scope and so on.
     */
    public final Object invoke(Object arg) {
        Object argument = arg;
        // Stays null unless the default case finds a highlight path. While it is null the layer's
        // shape and clip are not touched.
        PathShape pathShape = null;
        // Case 28 sets this only when the pressed bit is set and the link has styles. Otherwise it
        // stays null and the hover result is used as it is.
        SpanStyle pressedStyle = null;
        switch (this.kind) {
            case 0:
                MatchRepository matchRepository = (MatchRepository) this.first;
                SideBetSyncEntry sideBetSyncEntry = (SideBetSyncEntry) this.second;
                SqlConnection sqlConnection = (SqlConnection) argument;
                // Throws on a null connection before the insert uses it.
                sqlConnection.getClass();
                // Inserts the entry through the repository's error queue on the connection the
                // caller passed in.
                matchRepository.errorQueue.insert(sqlConnection, sideBetSyncEntry);
                return unit;
            case 2:
                final String key = (String) this.first;
                final MutableState mutableState = (MutableState) this.second;
                final Boolean bool = (Boolean) argument;
                // A true argument adds the key and false removes it, and the result becomes the
                // state's new value. Example: value {a} with key b and true gives {a, b}; value
                // {a} with key a and false gives an empty set.
                mutableState.setValue(bool.booleanValue() ? SetOps.plus((Set) mutableState.getValue(), key) : SetOps.minus((Set) mutableState.getValue(), key));
                return unit;
            case 3:
                final EffectHandle effectHandle = (EffectHandle) this.first;
                final TextState textState = (TextState) this.second;
                final String newText = (String) argument;
                newText.getClass();
                // Only the text of the state copy changes. The copy is handed to the effect handle
                // and is not stored here.
                effectHandle.invoke(TextState.copy(textState, newText, null, 2));
                return unit;
            case 4:
                Set set = (Set) this.first;
                ScopeTracker scopeTracker = (ScopeTracker) this.second;
                // Values that are not in the captured set are ignored, so only changes to tracked
                // values invalidate scopes.
                if (set.contains(argument)) {
                    ScopeMap scopesByValue = scopeTracker.scopesByValue;
                    ScopeSet invalidated = scopeTracker.invalidatedScopes;
                    // For each value the map holds either a single ScopeEntry or a ScopeSet, and
                    // the two branches below handle each shape.
                    Object scopes = scopesByValue.get(argument);
                    if (scopes != null) {
                        if (scopes instanceof ScopeSet) {
                            ScopeSet scopeSet = (ScopeSet) scopes;
                            Object[] elements = scopeSet.elements;
                            long[] metadata = scopeSet.metadata;
                            // The index of the last metadata word to scan; the array holds one
                            // word past it. With fewer than two words, lastGroup is negative and
                            // nothing is scanned.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    // Only visit groups that hold at least one occupied slot
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // A group has 8 slots, except the last group, which has 7.
                                        // For group < lastGroup the difference is negative, its
                                        // complement is non-negative and the shift gives 0; at
                                        // group == lastGroup the complement of 0 is -1 and the
                                        // shift gives 1.
                                        int slots = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            // Each metadata byte describes one slot, lowest byte
                                            // first. A byte below 128 has its top bit clear and
                                            // marks a slot whose element is added.
                                            if ((0xffL & word) < 128L) {
                                                // The element index is group times 8 plus slot; for
                                                // example group 2, slot 3 reads elements[19].
                                                invalidated.add((ScopeEntry) elements[(group << 3) + slot]);
                                            }
                                            word >>= 8;
                                        }
                                        // A group with fewer than 8 slots is the last group, so
                                        // the scan stops here.
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            // A scope stored on its own is invalidated directly.
                            invalidated.add((ScopeEntry) scopes);
                        }
                    }
                }
                return unit;
            case 5:
                ScopeTracker scopeTracker2 = (ScopeTracker) this.first;
                ScopeEntry scopeEntry = (ScopeEntry) this.second;
                // The change is queued together with its scope and is not applied here.
                scopeTracker2.pendingChanges.add(new ScopeChange(argument, scopeEntry));
                return unit;
            // Cancels the captured job first, then offers the change event to the channel with
            // trySend, which does not suspend.
            case 6:
                ((CancellableJob) this.first).cancel((CancellationException) null);
                ((ChannelProducer) ((ChannelScope) this.second)).trySend_JP2dKIU((ChangeEvent) argument);
                return unit;
            case 7:
                final ShapeNode shapeNode = (ShapeNode) this.first;
                final DrawParams drawParams = (DrawParams) this.second;
                final NoOpPayload noOpPayload = (NoOpPayload) argument;
                // useAlternate picks one of the two draw routines. Both receive the node's two
                // extents, converted to pixels by the payload.
                if (shapeNode.useAlternate) {
                    NoOpPayload.drawAlternate(noOpPayload, drawParams, noOpPayload.toPx(shapeNode.firstExtent), noOpPayload.toPx(shapeNode.secondExtent));
                } else {
                    NoOpPayload.drawDefault(noOpPayload, drawParams, noOpPayload.toPx(shapeNode.firstExtent), noOpPayload.toPx(shapeNode.secondExtent));
                }
                return unit;
            case 8:
                EntryDao entryDao = (EntryDao) this.first;
                EntryRecord entryRecord = (EntryRecord) this.second;
                SqlConnection sqlConnection2 = (SqlConnection) argument;
                sqlConnection2.getClass();
                // Inserts the captured record through the DAO's adapter on the connection that was
                // passed in, after the connection's null check.
                entryDao.adapter.insert(sqlConnection2, entryRecord);
                return unit;
            case 10:
                final ValueRecorder valueRecorder = (ValueRecorder) this.first;
                final ScopeSet scopeSet2 = (ScopeSet) this.second;
                // The value is always recorded. It is also added to the scope set, but only when a
                // set was captured, because the set may be null.
                valueRecorder.record(argument);
                if (scopeSet2 != null) {
                    scopeSet2.add(argument);
                }
                return unit;
            case 11:
                final ComposeLoop composeLoop = (ComposeLoop) this.first;
                Throwable cause = (Throwable) this.second;
                Throwable error = (Throwable) argument;
                // The close cause and the state change are both written under the loop's lock.
                synchronized (composeLoop.lock) {
                    if (cause != null) {
                        if (error != null) {
                            // A cancellation is dropped rather than attached, so cancelling never
                            // adds a suppressed exception to the cause.
                            if (error instanceof CancellationException) {
                                error = null;
                            }
                            if (error != null) {
                                // Any other error is attached to the cause as suppressed, so the
                                // stored close cause keeps both failures.
                                DbUtil.addSuppressed(cause, error);
                            }
                        }
                    } else {
                        // Without a captured cause the loop closes with a null cause, whatever
                        // error was passed in.
                        cause = null;
                    }
                    composeLoop.closeCause = cause;
                    // The state moves to ShutDown on every path, after closeCause has been set.
                    composeLoop.stateFlow.updateState(null, LoopState.ShutDown);
                }
                return unit;
            case 12:
                final ChangeHolder changeHolder = (ChangeHolder) this.first;
                final ValueSnapshot previous = (ValueSnapshot) this.second;
                final ValueSnapshot latest = (ValueSnapshot) argument;
                // Publishes the previous and latest snapshots together as one new change value.
                changeHolder.current.setValue(new SnapshotChange(previous, latest));
                return unit;
            case 14:
                final TargetSet targetSet2 = (TargetSet) this.first;
                final Map map = (Map) this.second;
                final JsonObjectBuilder jsonObjectBuilder4 = (JsonObjectBuilder) argument;
                jsonObjectBuilder4.getClass();
                DbUtil.putNumber(jsonObjectBuilder4, "id", Long.valueOf(targetSet2.id));
                DbUtil.putString(jsonObjectBuilder4, "label", targetSet2.label);
                DbUtil.putBoolean(jsonObjectBuilder4, "is_tiebreaker", targetSet2.isTiebreaker);
                DbUtil.putBoolean(jsonObjectBuilder4, "is_timed_stage", targetSet2.isTimedStage);
                // Counts the gongs listed under this target set's id; a set with no entry in the
                // map reports 0. Example: map {7: [g1, g2]} gives gong_count 2 for set 7 and 0 for
                // set 8.
                List list4 = (List) map.get(Long.valueOf(targetSet2.id));
                DbUtil.putNumber(jsonObjectBuilder4, "gong_count", Integer.valueOf(list4 != null ? list4.size() : 0));
                return unit;
            case 15:
                final String className = (String) this.first;
                final List list5 = (List) this.second;
                final JsonObjectBuilder jsonObjectBuilder5 = (JsonObjectBuilder) argument;
                jsonObjectBuilder5.getClass();
                DbUtil.putString(jsonObjectBuilder5, "class", className);
                // Only the exact class name hunters gets the LR Hunters label. Every other name,
                // null included, is labelled LR Varmint.
                DbUtil.putString(jsonObjectBuilder5, "class_label", CoreUtils.areEqual(className, "hunters") ? "LR Hunters" : "LR Varmint");
                jsonObjectBuilder5.put("standings", CursorColumns.standingsJson(list5));
                jsonObjectBuilder5.put("cbc", CursorColumns.cbcJson(list5));
                // Teams are written only for the hunters class and other classes get an empty
                // array. Categories are always an empty array.
                jsonObjectBuilder5.put("teams", CoreUtils.areEqual(className, "hunters") ? CursorColumns.teamsJson(list5) : new JsonArray(new ArrayList()));
                jsonObjectBuilder5.put("categories", new JsonArray(new ArrayList()));
                return unit;
            case 16:
                final ScrollDispatcher scrollDispatcher = (ScrollDispatcher) this.first;
                final ScrollSettings scrollSettings = (ScrollSettings) this.second;
                final DragDelta dragDelta = (DragDelta) argument;
                // A reversed drag negates the delta before it is dispatched.
                float sign = dragDelta.reversed ? -1.0f : 1.0f;
                final long delta = dragDelta.delta;
                // The orientation decides which copy of the delta offset is built; that offset is
                // then multiplied by the sign and dispatched.
                scrollDispatcher.dispatch(1, Offset.timesScalar(sign, scrollSettings.orientation == Orientation.Horizontal ? Offset.copy(delta, 0.0f, 1) : Offset.copy(delta, 0.0f, 2)));
                return unit;
            case 19:
                ResultDao resultDao = (ResultDao) this.first;
                SquadRef squadRef = (SquadRef) this.second;
                SqlConnection sqlConnection5 = (SqlConnection) argument;
                sqlConnection5.getClass();
                // Unlike the other inserts, this case returns the adapter's insertReturningId
                // result to its caller instead of unit.
                return resultDao.adapter.insertReturningId(sqlConnection5, squadRef);
            case 21:
                ItemDao itemDao = (ItemDao) this.first;
                ItemRecord itemRecord = (ItemRecord) this.second;
                SqlConnection sqlConnection7 = (SqlConnection) argument;
                sqlConnection7.getClass();
                itemDao.adapter.insert(sqlConnection7, itemRecord);
                return unit;
            case 23:
                final ShapeOutline shapeOutline = (ShapeOutline) this.first;
                final ColorHolder colorHolder = (ColorHolder) this.second;
                // The color is read from its source each time the outline is drawn, not when the
                // lambda is built.
                OutlineDrawer.drawOutline((AnnotatedText) argument, shapeOutline, ((ColorsKt) colorHolder.source.get()).value);
                return unit;
            case 24:
                final ShapeSpec shapeSpec = (ShapeSpec) this.first;
                final ColorHolder colorHolder2 = (ColorHolder) this.second;
                final CanvasScope canvasScope = (CanvasScope) argument;
                // The outline is rebuilt for the cache's current size and layout direction. A kind
                // 23 lambda then captures it with the color holder, so the outline is drawn
                // together with the content.
                final ShapeOutline outline = shapeSpec.createOutline(canvasScope.cacheParams.getSize(), canvasScope.cacheParams.getLayoutDirection(), canvasScope);
                return canvasScope.onDrawContent(new DrawCallback(new DispatchLambda(23, outline, colorHolder2), 14));
            case 25:
                final ScaleState scaleState = (ScaleState) this.first;
                final MutableState mutableState2 = (MutableState) this.second;
                final PackedSize packedSize = (PackedSize) argument;
                // The packed size holds the width's float bits in the high 32 bits and the
                // height's in the low 32 bits. Both are multiplied by the current scale; for
                // example, 100 by 50 at scale 2 gives 200 by 100.
                float floatValue = ((Number) scaleState.getValue()).floatValue();
                float scaledX = Float.intBitsToFloat((int) (packedSize.packed >> 32)) * floatValue;
                float scaledY = Float.intBitsToFloat((int) (packedSize.packed & 4294967295L)) * floatValue;
                // The state is written only when a scaled component differs, so an unchanged size
                // causes no state write.
                if (Float.intBitsToFloat((int) (((PackedSize) mutableState2.getValue()).packed >> 32)) != scaledX || Float.intBitsToFloat((int) (((PackedSize) mutableState2.getValue()).packed & 4294967295L)) != scaledY) {
                    // Repacks in the same layout: the scaled width shifted into the high half and
                    // the scaled height masked into the low half.
                    mutableState2.setValue(new PackedSize(Float.floatToRawIntBits(scaledY) & 4294967295L | ((long) Float.floatToRawIntBits(scaledX) << 32)));
                }
                return unit;
            case 26:
                // Returns a cleanup action over the captured state and value instead of unit.
                return new CleanupAction(4, (MutableState) this.first, (StateValue) this.second);
            case 27:
                final ComposableSlot composableSlot = (ComposableSlot) this.first;
                final ComposableSlot composableSlot2 = (ComposableSlot) this.second;
                final ClosableSession closableSession = (ClosableSession) argument;
                composableSlot.invoke();
                // After the first slot runs, the session is closed unless a second slot exists and
                // returns false. With no second slot it is always closed.
                if ((composableSlot2 != null ? ((Boolean) composableSlot2.invoke()).booleanValue() : true) == true) {
                    closableSession.close();
                }
                return unit;
            case 28:
                final TextSpanState textSpanState = (TextSpanState) this.first;
                // Flag bit 1 adds the focused style, bit 2 the hovered style and bit 4 the pressed
                // style, each taken from the link's styles.
                final InteractionFlags flags = ((LinkInteraction) this.second).flags;
                final StyleUpdate styleUpdate = (StyleUpdate) argument;
                LinkItem linkItem = (LinkItem) textSpanState.item;
                LinkStyles styles = linkItem.getStyles();
                SpanStyle baseStyle = styles != null ? styles.style : null;
                LinkStyles focusedStyles;
                SpanStyle focusedStyle = ((flags.getFlags() & 1) != 0 && (focusedStyles = linkItem.getStyles()) != null) ? focusedStyles.focusedStyle : null;
                if (baseStyle != null) {
                    // Styles are layered as base, then focused, then hovered, then pressed, each
                    // merged over the one before, so a later style wins where they overlap.
                    // Example: flags 3 give base merged with focused merged with hovered.
                    focusedStyle = baseStyle.merge(focusedStyle);
                }
                LinkStyles hoveredStyles;
                SpanStyle hoveredStyle = ((flags.getFlags() & 2) != 0 && (hoveredStyles = linkItem.getStyles()) != null) ? hoveredStyles.hoveredStyle : null;
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle);
                }
                if ((flags.getFlags() & 4) != 0) {
                    LinkStyles pressedStyles = linkItem.getStyles();
                    if (pressedStyles != null) {
                        pressedStyle = pressedStyles.pressedStyle;
                    }
                }
                SpanStyle mergedStyle = hoveredStyle != null ? hoveredStyle.merge(pressedStyle) : pressedStyle;
                ChangeFlag changeFlag = new ChangeFlag();
                // Stores the result of deriving from the update's builder with a new lambda that
                // holds a fresh change flag, the span state and the merged style.
                styleUpdate.result = styleUpdate.builder.derive(new CompositeLambda(changeFlag, textSpanState, mergedStyle));
                return unit;
            default:
                final TextHighlighter textHighlighter = (TextHighlighter) this.first;
                final TextSpanState textSpanState3 = (TextSpanState) this.second;
                final LayerScope layerScope = (LayerScope) argument;
                StyledText highlightedText = textHighlighter.text;
                ObservableValue layoutState = textHighlighter.layoutState;
                TextLayout textLayout = (TextLayout) layoutState.getValue();
                LayoutInput layoutInput;
                StyledText layoutText = (textLayout != null && (layoutInput = textLayout.input) != null) ? layoutInput.text : null;
                PathHandle pathHandle;
                // A highlight is made only when the current layout was built from the same text. A
                // layout for other text gives no path, and the layer is left alone.
                if (CoreUtils.areEqual(highlightedText, layoutText)) {
                    TextLayout currentLayout = (TextLayout) layoutState.getValue();
                    if (currentLayout != null) {
                        ParagraphSet paragraphs = currentLayout.paragraphs;
                        // A null range from rangeIn also means there is no highlight.
                        TextSpanState range = TextHighlighter.rangeIn(textSpanState3, currentLayout);
                        if (range != null) {
                            int end = range.end;
                            int start = range.start;
                            pathHandle = currentLayout.getPathForRange(start, end);
                            BoxBounds startBox = currentLayout.getBoundingBox(start);
                            // The last character is end minus 1, so the range is treated as ending
                            // before end.
                            int lastIndex = end - 1;
                            BoxBounds lastBox = currentLayout.getBoundingBox(lastIndex);
                            // When the range starts and ends on the same line, the path begins at
                            // the smaller left edge of those two boxes; across lines it begins at
                            // 0. Example: boxes with left edges 30 and 12 on one line give 12.
                            float left = paragraphs.getLineForOffset(start) == paragraphs.getLineForOffset(lastIndex) ? Math.min(lastBox.left, startBox.left) : 0.0f;
                            float top = startBox.top;
                            // Flipping both sign bits negates the packed offset, moving the path to the origin
                            long offset = ((long) Float.floatToRawIntBits(left) << 32
                                    | Float.floatToRawIntBits(top) & 0xffffffffL) ^ 0x8000000080000000L;
                            Matrix matrix = pathHandle.matrix;
                            // Reuses the handle's matrix after resetting it, or creates one if the
                            // handle has none.
                            if (matrix == null) {
                                pathHandle.matrix = new Matrix();
                            } else {
                                matrix.reset();
                            }
                            Matrix translation = pathHandle.matrix;
                            translation.setTranslate(Float.intBitsToFloat((int) (offset >> 32)),
                                    Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                            Path path = pathHandle.path;
                            // Transforms the path in place, so the handle now holds the moved
                            // path.
                            path.transform(pathHandle.matrix);
                        } else {
                            pathHandle = null;
                        }
                    } else {
                        pathHandle = null;
                    }
                } else {
                    pathHandle = null;
                }
                if (pathHandle != null) {
                    pathShape = new PathShape(pathHandle);
                }
                if (pathShape != null) {
                    // The shape is set and clipping turned on only when a path was found.
                    layerScope.setShape(pathShape);
                    layerScope.setClip(true);
                }
                return unit;
        }
    }

}
