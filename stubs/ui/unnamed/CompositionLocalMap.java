package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stands in for Compose's CompositionLocalMap: the locals in force where a node is emitted. */
public final class CompositionLocalMap {
    final Map<Object, Object> values;

    CompositionLocalMap(Map<Object, Object> values) {
        this.values = new HashMap<>(values);
    }
}
