// A piece of ComposeLambda, out of the build: its library bodies (0-2 and 4-6: a completion handler,
// a text field's selection, a drag tracker, mutex and semaphore releases, a magnifier modifier) with
// the constructor of kind 4; merged into the app's lambda class with the home screen's start button
// content (3) and the verify-sync summary card (the default body), which stand in ComposeLambda.
    public ComposeLambda(MutexLock handler, OwnedContinuation wrapper) {
        // Kind 4 expects captured to hold the mutex its body unlocks.
        this.kind = 4;
        this.captured = handler;
    }

            /**
             * Case 0 passes the incoming throwable to the captured SwitchLambda.
             */
            case 0:
                SwitchLambda handler = (SwitchLambda) captured;
                Throwable cause = (Throwable) first;
                handler.invoke(cause);
                return unit;
            /**
             * Case 1 moves a text field's selection and returns TRUE only when the range changed
             * and fit inside the text.
             */
            case 1:
                TextFieldState handler2 = (TextFieldState) captured;
                int offset = (Integer) first;
                int length = (Integer) second;
                boolean isStart = (Boolean) third;
                /**
                 * When isStart is false, both offsets are mapped from transformed to original
                 * positions through offsetMapping. When it is true, they are used as given.
                 */
                int newStart = isStart ? offset : handler2.offsetMapping.transformedToOriginal(offset);
                int newEnd = isStart ? length : handler2.offsetMapping.transformedToOriginal(length);
                boolean applied = false;
                if (handler2.enabled) {
                    long selectionRange = handler2.value.selection;
                    int emptyRange = TextRangeUtils.ZERO;
                    // The selection packs start in the upper 32 bits and end in the lower 32.
                    // Example: 0x0000000300000007 gives start 3 and end 7.
                    int oldStart = (int) (selectionRange >> 32);
                    int oldEnd = (int) (selectionRange & 4294967295L);
                    // An unchanged range does nothing and leaves applied false.
                    if (newStart != oldStart || newEnd != oldEnd) {
                        int minOffset = Math.min(newStart, newEnd);
                        // Both ends must lie within 0 and the text length. Example: with length 5,
                        // the range 2..6 fails, so only the toolbar and handles are hidden.
                        if (minOffset >= 0 && Math.max(newStart, newEnd) <= handler2.value.annotatedText.text.length()) {
                            // A non-collapsed range outside the isStart path enters selection
                            // mode; otherwise the toolbar is hidden and the handles are cleared.
                            if (!isStart && newStart != newEnd) {
                                handler2.selectionManager.enterSelectionMode(true);
                            } else {
                                handler2.selectionManager.setToolbarShown(false);
                                handler2.selectionManager.setHandleState(HandleState.None);
                            }
                            // The new value keeps the same annotated text with the range packed by
                            // RangeUtils.pack, and is delivered through onValueChange.
                            handler2.state.onValueChange.invoke(new EditValue(handler2.value.annotatedText, RangeUtils.pack(newStart, newEnd), null));
                            applied = true;
                        } else {
                            handler2.selectionManager.setToolbarShown(false);
                            handler2.selectionManager.setHandleState(HandleState.None);
                        }
                    }
                }
                return Boolean.valueOf(applied);
            /**
             * Case 2 records the second change's position in the tracker, marked as a drag.
             */
            case 2:
                GestureOwner handler3 = (GestureOwner) captured;
                PointerChange info = (PointerChange) first;
                long itemId = ((PointerChange) second).position;
                handler3.tracker.addPosition(itemId, Marker.DRAG);
                return unit;
            /**
             * Case 4 clears the mutex's owner before unlocking, so the owner is already null by
             * the time unlock runs.
             */
            case 4:
                MutexLock mutex = (MutexLock) captured;
                Throwable t = (Throwable) first;
                MutexLock.OWNER.set(mutex, null);
                mutex.unlock(null);
                return unit;
            /**
             * Case 5 releases the captured semaphore whatever argument arrives.
             */
            case 5:
                SemaphoreLock semaphore = (SemaphoreLock) captured;
                semaphore.release();
                return unit;
            /**
             * Case 6 builds a magnifier modifier from a size state, a paragraph factory keyed on
             * the selection manager, and a callback keyed on density.
             */
            case 6:
                SelectionManager handler4 = (SelectionManager) captured;
                RowMeasurePolicy policy = (RowMeasurePolicy) first;
                ActionSheet composer3 = (ActionSheet) second;
                ((Integer) third).getClass();
                composer3.startReplaceGroup(1980580247);
                Density density = (Density) composer3.consume(CompositionLocals.DENSITY);
                Object remembered = composer3.rememberedValue();
                Marker empty = ComposerEmpty.EMPTY;
                if (remembered == empty) {
                    // The state is created once, starting at PackedSize(0L), and the same instance
                    // is handed to both lambdas below, so they share it.
                    remembered = MutableStateKt.mutableStateOf(new PackedSize(0L));
                    composer3.updateRememberedValue(remembered);
                }
                MutableState mutableState = (MutableState) remembered;
                boolean invalid = composer3.changed(handler4);
                Object factoryValue = composer3.rememberedValue();
                if (invalid || factoryValue == empty) {
                    factoryValue = new PairLambda(24, handler4, mutableState);
                    composer3.updateRememberedValue(factoryValue);
                }
                Factory paragraph = (Factory) factoryValue;
                boolean invalid2 = composer3.changedInstance(density);
                Object callbackValue = composer3.rememberedValue();
                if (invalid2 || callbackValue == empty) {
                    callbackValue = new DensityLambda(density, mutableState, 0);
                    composer3.updateRememberedValue(callbackValue);
                }
                Callback callback = (Callback) callbackValue;
                MagnifierFactory magnifier = PlatformMagnifier.DEFAULT;
                RowMeasurePolicy result = RowMeasureKt.composed(policy, new ModifierLambda(4, paragraph, callback));
                /**
                 * Closes the replace group opened at the start of this case.
                 */
                composer3.endGroup(false);
                return result;
