/*
 * Callback that edits one string field of a single list entry. It copies the record's entry list
 * and replaces position index with a copy of base that carries the new string. It then passes a
 * copy of the record holding that new list to update. classId 0 writes the string into the first
 * copied field; any other classId writes it into the second.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;

public final class ListItemUpdater implements Callback {
    public final int $r8$classId;
    public final EditableRecord $state;
    public final int $index;
    public final EntryFields $base;
    public final Callback $update;

    public ListItemUpdater(EditableRecord state, int index, EntryFields base, Callback update, int classId) {
        this.$r8$classId = classId;
        this.$state = state;
        this.$index = index;
        this.$base = base;
        this.$update = update;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                String str = (String) obj;
                // getClass() throws NullPointerException on a null string before any copy is made.
                str.getClass();
                // The list is copied, so the original record's entries stay untouched. An index
                // outside the list makes ArrayList.set throw IndexOutOfBoundsException.
                ArrayList list = new ArrayList(this.$state.entries);
                list.set(this.$index, EntryFields.copy(this.$base, str, null, 2));
                // Only the list argument is given to copy; the mask 7 goes with the three null
                // arguments before it.
                this.$update.invoke(EditableRecord.copy(this.$state, null, null, null, list, 7));
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                str2.getClass();
                ArrayList list2 = new ArrayList(this.$state.entries);
                list2.set(this.$index, EntryFields.copy(this.$base, null, str2, 1));
                this.$update.invoke(EditableRecord.copy(this.$state, null, null, null, list2, 7));
                return Unit.INSTANCE;
        }
    }
}
