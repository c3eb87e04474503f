/*
 * Wraps a collection as a one-argument callback: modes 0 and 1 both test whether the argument is
 * in it, and any other mode trims the argument List down to the elements the collection contains.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionFilterLambda implements Callback {
    public final int mode;
    public final Collection collection;

    public CollectionFilterLambda(int mode, Collection collection) {
        this.mode = mode;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                return Boolean.valueOf(this.collection.contains(obj));
            }
            case 1: {
                return Boolean.valueOf(this.collection.contains(obj));
            }
            default: {
                // Yields whether the list changed rather than its contents; the list passed in is
                // modified in place.
                return Boolean.valueOf(((List) obj).retainAll(this.collection));
            }
        }
    }
}
