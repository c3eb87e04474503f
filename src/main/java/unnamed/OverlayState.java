/*
 * Holds an overlay's slot vector, its dismissing and active flags, and a start time that begins at
 * Long.MIN_VALUE. Content runs as a restartable composable: it opens a restart group, skips its
 * body when nothing has changed, and otherwise remembers a state cell across recompositions. While
 * the overlay is active or dismissing, Content launches an effect keyed on this instance, built
 * from that cell and this object. At the end, Content attaches a restart block built from i and
 * this.
 */
package unnamed;

public final class OverlayState {
    public final SlotVector slots = new SlotVector(new OverlaySlot[16]);
    public final ObservableState isDismissing = MutableStateKt.mutableStateOf(Boolean.FALSE);
    public long startTime = Long.MIN_VALUE;
    public final ObservableState isActive = MutableStateKt.mutableStateOf(Boolean.TRUE);

    public final void Content(ActionSheet bottomSheetProperties, int i) {
        int dirty;
        bottomSheetProperties.startRestartGroup(-318043801);
        // dirty is 4 when this changed and 2 otherwise, ORed with i. With i = 0 and no change,
        // dirty is 2, (2 & 3) == 2, and the body may be skipped. With a change, dirty is 4, (4 &
        // 3) = 0, and the body runs.
        dirty = (bottomSheetProperties.changed(this) ? 4 : 2) | i;
        if (bottomSheetProperties.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object remembered = bottomSheetProperties.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // The cell is created only on the first composition, so the same cell is reused by the
            // effect on later passes.
            if (remembered == empty) {
                remembered = MutableStateKt.mutableStateOf(null);
                bottomSheetProperties.updateRememberedValue(remembered);
            }
            StateCell mutableState = (StateCell) remembered;
            // The two branches open different group keys, so switching between them replaces the
            // group instead of reusing the other branch's slots.
            if (!((Boolean) this.isActive.getValue()).booleanValue() && !((Boolean) this.isDismissing.getValue()).booleanValue()) {
                bottomSheetProperties.startReplaceGroup(-143455237);
                bottomSheetProperties.endReplaceGroup(false);
            } else {
                bottomSheetProperties.startReplaceGroup(-144841960);
                boolean changed = bottomSheetProperties.changed(this);
                Object effect = bottomSheetProperties.rememberedValue();
                // The effect object is rebuilt when this changed or when nothing has been
                // remembered yet; otherwise the stored one is reused.
                if (changed || effect == empty) {
                    effect = new SuspendBlock(mutableState, this, null, 5);
                    bottomSheetProperties.updateRememberedValue(effect);
                }

                ComposeEffects.launchedEffect((SuspendFunction2) effect, bottomSheetProperties, this);
                bottomSheetProperties.endReplaceGroup(false);
            }
        } else {
            bottomSheetProperties.skipToGroupEnd();
        }
        // A block is attached only when endRestartGroup yields a scope. The block is built from i
        // and this.
        ScopeUpdateScope scope = bottomSheetProperties.endRestartGroup();
        if (scope != null) {
            scope.block = new BannerRecomposeLambda(i, 5, this);
        }
    }
}
