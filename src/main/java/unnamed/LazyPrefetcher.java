/*
 * Holds four untyped fields that each method casts differently: prefetchItems reads them as
 * measurer, item adapter, item buffer and prefetch state, while scrollToIndex reads them as two
 * int holders and a scroll state. Callers must store the types that the method in use expects.
 * prefetchItems measures, composes and schedules items, then returns a bit mask.
 */
package unnamed;

public final class LazyPrefetcher {
    public Object measurer;
    public Object layoutCallback;
    public Object itemState;
    public Object prefetchState;
    public boolean running;

    public int prefetchItems(Constraints constraints, PrefetchRequest prefetchRequest, boolean z) {
        IntState state = (IntState) this.prefetchState;
        ItemBuffer buffer = (ItemBuffer) this.itemState;
        // A reentrant call returns 0; the finally block clears running even if measuring or
        // composing throws.
        if (this.running) {
            return 0;
        }
        try {
            this.running = true;
            LayoutResult layoutResult = ((Measurer) this.measurer).measure(constraints, prefetchRequest);
            ItemList itemList = (ItemList) layoutResult.items;
            int size = itemList.size();
            // Stays true only when no item is active or previously active, including an empty
            // list; then every item is composed, otherwise only visible ones.
            boolean z2 = true;
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                }
                PlaceableItem placeableItem = (PlaceableItem) itemList.get(i);
                if (placeableItem.active || placeableItem.previouslyActive) {
                    z2 = false;
                    break;
                }
                i++;
            }
            int size2 = itemList.size();
            for (int i2 = 0; i2 < size2; i2++) {
                PlaceableItem item = (PlaceableItem) itemList.get(i2);
                if (z2 || CursorUtil.isVisible(item)) {
                    ((ItemAdapter) this.layoutCallback).compose(item.position, buffer, item.type, true);
                    // Only a buffer that received entries is scheduled, and it is cleared before
                    // the next item.
                    if (!buffer.entries.isEmpty()) {
                        state.schedule(item.key, buffer, CursorUtil.isVisible(item));
                        buffer.clear();
                    }
                }
            }
            int result = state.shouldPrefetch(layoutResult, z) ? 1 : 0;
            boolean z3 = false;
            if (!layoutResult.movementSuppressed) {
                int size3 = itemList.size();
                int i3 = 0;
                while (true) {
                    if (i3 >= size3) {
                        break;
                    }
                    PlaceableItem placeableItem2 = (PlaceableItem) itemList.get(i3);
                    if (!Offset.equalsPacked(CursorUtil.offsetOf(placeableItem2, true), 0L) && placeableItem2.isConsumed()) {
                        z3 = true;
                        break;
                    }
                    i3++;
                }
            }
            // Bit 1 needs movement not suppressed and a consumed item with a nonzero offset; e.g.
            // prefetch yes, no such item and some item consumed give 1 | 0 | 4 = 5.
            int result2 = result | (z3 ? 2 : 0);
            int size4 = itemList.size();
            boolean z4 = false;
            for (int i4 = 0; i4 < size4; i4++) {
                if (((PlaceableItem) itemList.get(i4)).isConsumed()) {
                    z4 = true;
                    break;
                }
            }
            // The three flags are packed into bits 0, 1 and 2
            return result2 | (z4 ? 4 : 0);
        } finally {
            this.running = false;
        }
    }

    public void scrollToIndex(int i, int i2) {
        if (!(i >= 0.0f)) {
            Preconditions.require("Index should be non-negative (" + i + ")");
        }
        IntHolder intHolder = (IntHolder) this.layoutCallback;
        intHolder.set(i);
        ScrollState scrollState = (ScrollState) this.itemState;
        // Only a changed index recomputes the range; the same index just updates both int holders.
        if (i != scrollState.lastIndex) {
            scrollState.lastIndex = i;
            // Round the index down to a multiple of 30 before widening the range
            int start = i / 30 * 30;
            // Example: index 75 gives start 60 and, after clamping, range 0 to 190; index 250
            // gives start 240 and range 140 to 370.
            ValueRange range = CursorUtil.rangeOf(Math.max(start - 100, 0), start + 130);
            scrollState.range.setValue(range);
        }
        ((IntHolder) this.prefetchState).set(i2);
    }
}
