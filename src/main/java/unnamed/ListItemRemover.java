/*
 * Factory that removes the element at a fixed index from a list held in mutable state, writing a
 * modified copy back as the new value; both mode branches do the same.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class ListItemRemover implements Factory {
    public final int mode;
    public final MutableState listState;
    public final int index;

    public ListItemRemover(MutableState mutableState, int i, int i2) {
        this.mode = i2;
        this.listState = mutableState;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        int i2 = this.index;
        MutableState mutableState = this.listState;
        switch (i) {
            case 0:
                // Lists of one or no elements are left as they are, so the last element is never
                // removed; an index past the end of a longer list throws from ArrayList.remove.
                if (((List) mutableState.getValue()).size() > 1) {
                    ArrayList arrayList = new ArrayList((List) mutableState.getValue());
                    arrayList.remove(i2);
                    mutableState.setValue(arrayList);
                }
                break;
            default:
                if (((List) mutableState.getValue()).size() > 1) {
                    ArrayList arrayList2 = new ArrayList((List) mutableState.getValue());
                    arrayList2.remove(i2);
                    mutableState.setValue(arrayList2);
                }
                break;
        }
        return unit;
    }
}
