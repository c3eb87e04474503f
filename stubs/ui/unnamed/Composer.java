package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Objects;

/**
 * Stands in for the Compose runtime's composer. It runs composable bodies against a tree of groups
 * kept from the last pass: each group holds the slots its body remembered, the groups nested in it
 * and, for a node group, the UiNode it emitted. A group is found again by its key among the groups
 * its parent had last time; groups a pass does not visit again are dropped and whatever they
 * remembered is forgotten (effects stop). Bodies are never skipped: shouldExecute always says yes.
 * A restart group that reads state has a ScopeUpdateScope; recompose runs that scope's block alone.
 * UiComposer and ActionSheet are the other names the screens give it; the instance is an ActionSheet.
 */
public abstract class Composer {
    /** True while the current group was created in this pass (nothing remembered yet). */
    public boolean inserting;
    /** A hash of the keys from the root to the current group, under each name the screens read it by. */
    public long compoundKeyHash;
    public long compositeKeyHash;
    public long compoundKey;

    final Composition composition;
    private Group current;
    private UiNode currentNode;
    private final List<Object[]> frames = new ArrayList<>();
    final List<RememberObserver> remembered = new ArrayList<>();
    final List<RememberObserver> forgotten = new ArrayList<>();
    /** The restart groups open now, innermost last, and those whose last pass read state. */
    private final List<ScopeUpdateScope> openScopes = new ArrayList<>();
    final Set<ScopeUpdateScope> scopes = Collections.synchronizedSet(new LinkedHashSet<>());
    Map<Object, Object> locals;

    Composer(Composition composition) {
        this.composition = composition;
    }

    static final class Group {
        final int key;
        final boolean isNode;
        final long hash;
        final List<Object> slots = new ArrayList<>();
        List<Group> children = new ArrayList<>();
        List<Group> visited;
        int slotIndex;
        int childCursor;
        UiNode node;
        ScopeUpdateScope scope;

        Group(int key, boolean isNode, long hash) {
            this.key = key;
            this.isNode = isNode;
            this.hash = hash;
        }
    }

    /** Starts a pass at the root group. */
    void begin(Group root, UiNode rootNode, Map<Object, Object> rootLocals) {
        current = root;
        currentNode = rootNode;
        locals = rootLocals;
        inserting = root.slots.isEmpty() && root.children.isEmpty();
        setKeyHash(root.hash);
        frames.clear();
        openScopes.clear();
        open(root);
        rootNode.children.clear();
    }

    /** Ends the pass started by begin. */
    void finish() {
        close(current);
    }

    private void setKeyHash(long hash) {
        compoundKeyHash = hash;
        compositeKeyHash = hash;
        compoundKey = hash;
    }

    private void open(Group group) {
        group.visited = new ArrayList<>();
        group.slotIndex = 0;
        group.childCursor = 0;
    }

    private void close(Group group) {
        for (int i = group.slotIndex; i < group.slots.size(); i++) {
            forget(group.slots.get(i));
        }
        while (group.slots.size() > group.slotIndex) {
            group.slots.remove(group.slots.size() - 1);
        }
        for (Group child : group.children) {
            if (!group.visited.contains(child)) {
                drop(child);
            }
        }
        group.children = group.visited;
        group.visited = null;
    }

    private void drop(Group group) {
        if (group.scope != null) {
            group.scope.dropped = true;
            scopes.remove(group.scope);
        }
        for (Object slot : group.slots) {
            forget(slot);
        }
        for (Group child : group.children) {
            drop(child);
        }
    }

    private void forget(Object slot) {
        if (slot instanceof RememberObserver) {
            forgotten.add((RememberObserver) slot);
        }
    }

    private void startGroup(int key, boolean isNode) {
        Group parent = current;
        Group found = null;
        for (int i = parent.childCursor; i < parent.children.size(); i++) {
            Group candidate = parent.children.get(i);
            if (candidate.key == key && candidate.isNode == isNode && !parent.visited.contains(candidate)) {
                found = candidate;
                parent.childCursor = i + 1;
                break;
            }
        }
        frames.add(new Object[] {parent, inserting, compoundKeyHash, currentNode, locals});
        if (found == null) {
            long hash = (parent.hash * 31 + key) * 31 + parent.visited.size();
            found = new Group(key, isNode, hash);
            inserting = true;
        }
        parent.visited.add(found);
        current = found;
        setKeyHash(found.hash);
        open(found);
    }

    private void endGroup() {
        close(current);
        Object[] frame = frames.remove(frames.size() - 1);
        current = (Group) frame[0];
        inserting = (Boolean) frame[1];
        setKeyHash((Long) frame[2]);
        currentNode = (UiNode) frame[3];
        locals = (Map<Object, Object>) frame[4];
    }

    public void startRestartGroup(int key) {
        Group parent = current;
        UiNode parentNode = currentNode;
        Map<Object, Object> parentLocals = locals;
        startGroup(key, false);
        if (current.scope == null) {
            current.scope = new ScopeUpdateScope(current);
        }
        ScopeUpdateScope scope = current.scope;
        scope.block = null;
        scope.reads.clear();
        scope.parent = parent;
        scope.parentNode = parentNode;
        scope.locals = parentLocals;
        scope.firstNode = parentNode.children.size();
        openScopes.add(scope);
    }

    /** The scope of the group ended, if its body read state: the caller sets its block. */
    public ScopeUpdateScope endRestartGroup() {
        ScopeUpdateScope scope = openScopes.remove(openScopes.size() - 1);
        List<UiNode> siblings = scope.parentNode.children;
        scope.nodes = new ArrayList<>(siblings.subList(Math.min(scope.firstNode, siblings.size()), siblings.size()));
        endGroup();
        if (scope.reads.isEmpty()) {
            scopes.remove(scope);
            return null;
        }
        scopes.add(scope);
        return scope;
    }

    /** Notes a state read by the innermost open restart group; false when none is open. */
    boolean readInScope(Object state) {
        if (openScopes.isEmpty()) {
            return false;
        }
        openScopes.get(openScopes.size() - 1).reads.add(state);
        return true;
    }

    /**
     * Runs scope's block in the scope's place: its group is found again among its parent's, and
     * the nodes it emits replace those it emitted last time. False when it cannot (no block, or no
     * node of its own to place the new ones by): the caller then composes from the root.
     */
    boolean recompose(ScopeUpdateScope scope) {
        List<UiNode> siblings = scope.parentNode.children;
        int at = scope.nodes.isEmpty() ? -1 : siblings.indexOf(scope.nodes.get(0));
        if (scope.block == null || at < 0) {
            return false;
        }
        siblings.removeAll(scope.nodes);
        Group parent = scope.parent;
        current = parent;
        currentNode = scope.parentNode;
        locals = scope.locals;
        inserting = false;
        setKeyHash(parent.hash);
        frames.clear();
        openScopes.clear();
        parent.visited = new ArrayList<>(parent.children);
        parent.visited.remove(scope.group);
        parent.childCursor = parent.children.indexOf(scope.group);
        int mark = siblings.size();
        try {
            scope.block.invoke(this, 1);
        } finally {
            parent.visited = null;
        }
        List<UiNode> fresh = new ArrayList<>(siblings.subList(mark, siblings.size()));
        siblings.subList(mark, siblings.size()).clear();
        siblings.addAll(at, fresh);
        return true;
    }

    /** Never skips: skipping is only an optimisation, so every body runs on every pass. */
    public boolean shouldExecute(int forced, boolean parametersChanged) {
        return true;
    }

    public void skipToGroupEnd() {
    }

    public void startReplaceGroup(int key) {
        startGroup(key, false);
    }

    /** Ends the innermost group; isNode ends a node group opened by startReusableNode/startNode. */
    public void end(boolean isNode) {
        endGroup();
    }

    public void startReusableNode() {
        startGroup(125, true);
    }

    public void startNode() {
        startGroup(125, true);
    }

    public void createNode(Object factory) {
        current.node = ((ComposeNodeFactory) factory).create();
        attach();
    }

    public void useNode() {
        attach();
    }

    private void attach() {
        UiNode node = current.node;
        node.children.clear();
        currentNode.children.add(node);
        currentNode = node;
    }

    /** The node the current node group emitted last pass. */
    UiNode groupNode() {
        return current.node;
    }

    /** The node the current node group emitted. */
    UiNode currentNode() {
        return currentNode;
    }

    public Object rememberedValue() {
        Group group = current;
        if (group.slotIndex >= group.slots.size()) {
            group.slots.add(ComposerDefaults.Empty);
        }
        return group.slots.get(group.slotIndex++);
    }

    public void updateRememberedValue(Object value) {
        Group group = current;
        Object old = group.slots.set(group.slotIndex - 1, value);
        if (old != value) {
            forget(old);
            if (value instanceof RememberObserver) {
                remembered.add((RememberObserver) value);
            }
        }
    }

    public boolean changed(Object value) {
        Object last = rememberedValue();
        if (last == ComposerDefaults.Empty || !Objects.equals(last, value)) {
            current.slots.set(current.slotIndex - 1, value);
            return true;
        }
        return false;
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changedInstance(Object value) {
        Object last = rememberedValue();
        if (last != value) {
            current.slots.set(current.slotIndex - 1, value);
            return true;
        }
        return false;
    }

    public Object consume(ProvidableCompositionLocal local) {
        return locals.containsKey(local) ? locals.get(local) : local.defaultValue();
    }

    public CompositionLocalMap currentCompositionLocalMap() {
        return new CompositionLocalMap(locals);
    }

    // The same operations under the other spellings the screens call them by.

    public boolean shouldCompose(int forced, boolean parametersChanged) {
        return shouldExecute(forced, parametersChanged);
    }

    public boolean shouldRecompose(int forced, boolean parametersChanged) {
        return shouldExecute(forced, parametersChanged);
    }

    public void skipGroup() {
        skipToGroupEnd();
    }

    public void startGroup(int key) {
        startReplaceGroup(key);
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    public void endNode(boolean isNode) {
        end(isNode);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public CompositionLocalMap currentLocals() {
        return currentCompositionLocalMap();
    }

    public CompositionLocalMap currentLocalMap() {
        return currentCompositionLocalMap();
    }

    public CompositionLocalMap getCurrentLocalMap() {
        return currentCompositionLocalMap();
    }

    /** Runs content with local bound to value (CompositionLocalProvider). */
    void provide(ProvidableCompositionLocal local, Object value, Runnable content) {
        Map<Object, Object> saved = locals;
        locals = new java.util.HashMap<>(saved);
        locals.put(local, value);
        try {
            content.run();
        } finally {
            locals = saved;
        }
    }
}
