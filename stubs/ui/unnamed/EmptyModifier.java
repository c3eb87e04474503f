package unnamed;

import java.util.Collections;
import java.util.List;

/** Stands in for Compose's Modifier companion: the modifier with no elements. */
public final class EmptyModifier implements RowMeasurePolicy {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }

    @Override
    public List<Object> elements() {
        return Collections.emptyList();
    }
}
