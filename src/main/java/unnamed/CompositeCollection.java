/*
 * Presents several groups as one collection, keeping its own copy of the list given at
 * construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class CompositeCollection extends BaseCollection {
    public final ArrayList collections;

    public CompositeCollection(List list0) {
        this.collections = new ArrayList<>(list0);
    }

    @Override
    public final Collection getAll() {
        ArrayList arrayList0 = new ArrayList<>();
        for(Group group : (ArrayList<Group>) this.collections) {
            // A fresh list is built on every call, concatenating each group's items in list order
            // and keeping duplicates.
            arrayList0.addAll(group.getAll());
        }

        return arrayList0;
    }
}
