package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Stands in for Compose's CompositionLocalMap: the locals in force where a node is emitted. */
public final class CompositionLocalMap {
    /** The empty map, as the runtime's persistent empty one. */
    public static final CompositionLocalMap EMPTY = new CompositionLocalMap(Collections.emptyMap());

    final Map<Object, Object> values;

    CompositionLocalMap(Map<Object, Object> values) {
        this.values = new HashMap<>(values);
    }
}
