// A piece of ComposeLambda, out of the build: its library bodies (0-2 and 4-6: a completion handler,
// a text field's selection, a drag tracker, mutex and semaphore releases, a magnifier modifier) with
// the constructor of kind 4, and its default body, the verify-sync summary card of the match screen,
// whose MatchSummary is not written yet; merged into the app's lambda class with the home screen's
// start button content (3).
    /**
     * Always builds kind 4 around the lock. wrapper is not kept.
     */
    public ComposeLambda(MutexLock handler, OwnedContinuation wrapper) {
        this.kind = 4;
        this.captured = handler;
    }

            case 0:
                SwitchLambda handler = (SwitchLambda) captured;
                // Only the throwable is passed on; the second and third arguments are not read.
                Throwable cause = (Throwable) first;
                handler.invoke(cause);
                return unit;
            case 1:
                TextFieldState handler2 = (TextFieldState) captured;
                int offset = (Integer) first;
                int length = (Integer) second;
                boolean isStart = (Boolean) third;
                // When isStart is true, offsets are used as given. Otherwise both are mapped from
                // transformed to original positions first.
                int newStart = isStart ? offset : handler2.offsetMapping.transformedToOriginal(offset);
                int newEnd = isStart ? length : handler2.offsetMapping.transformedToOriginal(length);
                boolean applied = false;
                if (handler2.enabled) {
                    long selectionRange = handler2.value.selection;
                    int emptyRange = TextRangeUtils.ZERO;
                    // The selection long holds start in its high 32 bits and end in its low 32.
                    // For example, start 3 and end 7 is (3L << 32) | 7.
                    int oldStart = (int) (selectionRange >> 32);
                    int oldEnd = (int) (selectionRange & 4294967295L);
                    // An unchanged range does nothing and returns false.
                    if (newStart != oldStart || newEnd != oldEnd) {
                        int minOffset = Math.min(newStart, newEnd);
                        // The range must lie within 0 and the text length inclusive. Out-of-range
                        // input hides the toolbar, clears the handles and returns false.
                        if (minOffset >= 0 && Math.max(newStart, newEnd) <= handler2.value.annotatedText.text.length()) {
                            // Only a non-empty range with isStart false enters selection mode. A
                            // collapsed range hides the toolbar instead.
                            if (!isStart && newStart != newEnd) {
                                handler2.selectionManager.enterSelectionMode(true);
                            } else {
                                handler2.selectionManager.setToolbarShown(false);
                                handler2.selectionManager.setHandleState(HandleState.None);
                            }
                            // The new value keeps the same text and replaces only the selection.
                            handler2.state.onValueChange.invoke(new EditValue(handler2.value.annotatedText, RangeUtils.pack(newStart, newEnd), null));
                            applied = true;
                        } else {
                            handler2.selectionManager.setToolbarShown(false);
                            handler2.selectionManager.setHandleState(HandleState.None);
                        }
                    }
                }
                // True only when a new selection was sent through onValueChange.
                return Boolean.valueOf(applied);
            case 2:
                GestureOwner handler3 = (GestureOwner) captured;
                PointerChange info = (PointerChange) first;
                // The position comes from the second change. The first is not read.
                long itemId = ((PointerChange) second).position;
                handler3.tracker.addPosition(itemId, Marker.DRAG);
                return unit;
            case 4:
                MutexLock mutex = (MutexLock) captured;
                Throwable t = (Throwable) first;
                // The recorded owner is cleared before unlocking with no owner. The throwable is
                // not read.
                MutexLock.OWNER.set(mutex, null);
                mutex.unlock(null);
                return unit;
            case 5:
                SemaphoreLock semaphore = (SemaphoreLock) captured;
                // Each call releases one permit, so it must run once per acquire.
                semaphore.release();
                return unit;
            case 6:
                SelectionManager handler4 = (SelectionManager) captured;
                RowMeasurePolicy policy = (RowMeasurePolicy) first;
                ActionSheet composer3 = (ActionSheet) second;
                ((Integer) third).getClass();
                // This group must close at endGroup below on every path. The key must stay the
                // same across compositions.
                composer3.startReplaceGroup(1980580247);
                Density density = (Density) composer3.consume(CompositionLocals.DENSITY);
                Object remembered = composer3.rememberedValue();
                Marker empty = ComposerEmpty.EMPTY;
                // EMPTY means no slot yet, so the size state is created on first composition only
                // and then reused.
                if (remembered == empty) {
                    remembered = MutableStateKt.mutableStateOf(new PackedSize(0L));
                    composer3.updateRememberedValue(remembered);
                }
                MutableState mutableState = (MutableState) remembered;
                boolean invalid = composer3.changed(handler4);
                Object factoryValue = composer3.rememberedValue();
                // Remembered slots are read in sequence. These rememberedValue calls must keep
                // their order and count across compositions. The factory is rebuilt when handler4
                // changes.
                if (invalid || factoryValue == empty) {
                    factoryValue = new PairLambda(24, handler4, mutableState);
                    composer3.updateRememberedValue(factoryValue);
                }
                Factory paragraph = (Factory) factoryValue;
                // The callback is rebuilt when a different density instance arrives.
                boolean invalid2 = composer3.changedInstance(density);
                Object callbackValue = composer3.rememberedValue();
                if (invalid2 || callbackValue == empty) {
                    callbackValue = new DensityLambda(density, mutableState, 0);
                    composer3.updateRememberedValue(callbackValue);
                }
                Callback callback = (Callback) callbackValue;
                MagnifierFactory magnifier = PlatformMagnifier.DEFAULT;
                RowMeasurePolicy result = RowMeasureKt.composed(policy, new ModifierLambda(4, paragraph, callback));
                composer3.endGroup(false);
                return result;
            // Draws a padded column: the title, an optional subtitle and detail line, then a row
            // showing cloud status.
            default: {
                MatchSummary summary = (MatchSummary) captured;
                ColumnScopeMarker column = (ColumnScopeMarker) first;
                ActionSheet composer4 = (ActionSheet) second;
                int changedFlags4 = (Integer) third;
                column.getClass();
                if (composer4.shouldExecute(changedFlags4 & 1, (changedFlags4 & 17) != 16)) {
                    RowMeasurePolicy padded = Paddings.all(theme, 16.0F);
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.VERTICAL, Alignments.COLUMN_START, composer4, 0);
                    int keyHash = Long.hashCode(composer4.compoundKeyHash);
                    LocalMap localMap = composer4.currentLocalMap();
                    RowMeasurePolicy materialized = RowMeasureKt.materialize(composer4, padded);
                    UiNodeType.COMPANION.getClass();
                    NodeFactory factory = UiNodeSetters.FACTORY;
                    // Creates the node while inserting. Otherwise it reuses the node already in
                    // the slot table.
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(factory);
                    } else {
                        composer4.useNode();
                    }
                    NodeSetter setPolicy = UiNodeSetters.SET_MEASURE_POLICY;
                    // Policy, locals, key hash and modifier are applied in this order for the
                    // column node.
                    Updaters.set(setPolicy, composer4, columnPolicy);
                    NodeSetter setLocals = UiNodeSetters.SET_LOCAL_MAP;
                    Updaters.set(setLocals, composer4, localMap);
                    Integer boxedHash = keyHash;
                    NodeSetter setHash = UiNodeSetters.SET_KEY_HASH;
                    Updaters.set(setHash, composer4, boxedHash);
                    HashSetter applyHash = UiNodeSetters.APPLY_KEY_HASH;
                    Updaters.applyKeyHash(composer4, applyHash);
                    NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                    Updaters.set(setModifier, composer4, materialized);
                    String title = summary.title;
                    String detail = summary.detail;
                    String subtitle = summary.subtitle;
                    CompositionKey themeKey = ThemeLocal.CURRENT;
                    PositionValue titleStyle = PositionValue.copy(((ThemeValues) composer4.consume(themeKey)).titleStyle, 0L, 0L, FontWeights.STRONG, null, 0L, 0L, null, 16777211);
                    TextFieldBuilder.text(title, null, Palette.TITLE_COLOR, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer4, 384, 0, 131066);
                    // Distinct group keys make the two branches separate groups. The endGroup
                    // after the branch closes whichever one opened.
                    if (subtitle == null && detail == null) {
                        composer4.startReplaceGroup(-1235717451);
                    } else {
                        composer4.startReplaceGroup(-1226031780);
                        // Nulls are dropped, then the rest is joined with " · ". For example,
                        // subtitle "A" with detail null gives "A"; "A" and "B" give "A · B".
                        String joined = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{subtitle, detail}), " \u00b7 ", null, null, null, 62);
                        PositionValue bodyStyle = ((ThemeValues) composer4.consume(themeKey)).bodyStyle;
                        TextFieldBuilder.text(joined, null, ColorUtils.color(4291548641L), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer4, 384, 0, 131066);
                    }
                    composer4.endGroup(false);
                    EloRecordFetcher.spacer(composer4, TextStyles.height(theme, 6.0F));
                    VerticalAlignment rowAlignment = Alignments.ROW_CENTER;
                    RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.HORIZONTAL, rowAlignment, composer4, 48);
                    int keyHash2 = Long.hashCode(composer4.compoundKeyHash);
                    LocalMap localMap2 = composer4.currentLocalMap();
                    RowMeasurePolicy materialized2 = RowMeasureKt.materialize(composer4, theme);
                    // Opens the row node inside the column, using the same create or reuse rule.
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(factory);
                    } else {
                        composer4.useNode();
                    }
                    Updaters.set(setPolicy, composer4, rowPolicy);
                    Updaters.set(setLocals, composer4, localMap2);
                    CompositionHelpers.updateKeyHash(keyHash2, composer4, setHash, composer4, applyHash);
                    Updaters.set(setModifier, composer4, materialized2);
                    Long cloudId = summary.cloudId;
                    // A cloud id selects the linked branch, and each branch has its own group key.
                    if (cloudId != null) {
                        composer4.startReplaceGroup(576148072);
                        ImageVector cloudIcon = RowMeasureKt.cloudIcon();
                        long iconTint = ColorUtils.color(4282090230L);
                        MenuItemBuilder.icon(cloudIcon, null, TextStyles.size(theme, 14.0F), iconTint, composer4, 3504, 0);
                        EloRecordFetcher.spacer(composer4, TextStyles.width(theme, 4.0F));
                        // For example, cloudId 42 gives "Cloud match #42".
                        String label = "Cloud match #" + cloudId;
                        PositionValue captionStyle = ((ThemeValues) composer4.consume(themeKey)).captionStyle;
                        TextFieldBuilder.text(label, null, ColorUtils.color(4287931320L), 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer4, 384, 0, 131066);
                        composer4.endGroup(false);
                    } else {
                        composer4.startReplaceGroup(576456398);
                        ImageVector offlineIcon = IconSet.cloudOffIcon();
                        long warningTint = ColorUtils.color(4294286859L);
                        MenuItemBuilder.icon(offlineIcon, null, TextStyles.size(theme, 14.0F), warningTint, composer4, 3504, 0);
                        EloRecordFetcher.spacer(composer4, TextStyles.width(theme, 4.0F));
                        PositionValue captionStyle2 = ((ThemeValues) composer4.consume(themeKey)).captionStyle;
                        TextFieldBuilder.text("Not cloud-linked", null, ColorUtils.color(4294286859L), 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle2, composer4, 390, 0, 131066);
                        composer4.endGroup(false);
                    }
                    // Closes the row node, then the column node, in reverse order of opening.
                    composer4.endGroup(true);
                    composer4.endGroup(true);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
