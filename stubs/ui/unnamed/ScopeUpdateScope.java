package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's RecomposeScope: a restart group that read state in its last pass. When
 * such a state changes, the composer runs block, which calls the group's composable again with the
 * arguments it holds, in the group's place among its parent's groups and nodes.
 */
public final class ScopeUpdateScope {
    public Function2 block;
    final Set<Object> reads = Collections.synchronizedSet(new HashSet<>());
    final Composer.Group group;
    Composer.Group parent;
    UiNode parentNode;
    Map<Object, Object> locals;
    int firstNode;
    List<UiNode> nodes = new ArrayList<>();
    boolean dropped;

    ScopeUpdateScope(Composer.Group group) {
        this.group = group;
    }
}
