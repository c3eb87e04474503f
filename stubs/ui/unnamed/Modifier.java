package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for Compose's Modifier: an ordered chain of elements (padding, size, fill, weight,
 * background, clip, border, clickable, scroll) that the view renderer reads.
 */
public interface Modifier {
    /** The elements of this modifier, outermost first. */
    List<Object> elements();

    RowMeasurePolicy then(Modifier other);

    /** The last element of the given type in the chain, or null. */
    default <T> T find(Class<T> type) {
        T found = null;
        for (Object element : elements()) {
            if (type.isInstance(element)) {
                found = type.cast(element);
            }
        }
        return found;
    }

    /** A modifier that is one element. */
    abstract class Element implements RowMeasurePolicy {
        @Override
        public List<Object> elements() {
            return Collections.singletonList(this);
        }
    }

    /** A chain of elements. */
    final class Chain implements RowMeasurePolicy {
        private final List<Object> elements;

        Chain(List<Object> elements) {
            this.elements = Collections.unmodifiableList(elements);
        }

        @Override
        public List<Object> elements() {
            return elements;
        }
    }
}
