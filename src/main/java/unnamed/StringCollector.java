/*
 * Visitor base that gathers the String nodes it is given and, when finish runs, passes them as an
 * array to the subclass's flush. matches and maybeRecord add StackFrameKey entries to the same
 * list.
 */
package unnamed;

import java.util.ArrayList;

public abstract class StringCollector implements Visitor {

    public final ArrayList items;

    public StringCollector(int a) {
        // Both branches build the same empty list, so the value of a makes no difference to the
        // state.
        switch (a) {
            default:
                this.items = new ArrayList();
                break;

            case 1:
                this.items = new ArrayList();
                break;
        }
    }

    @Override
    public Handle begin(Key key) {
        return null;
    }

    @Override
    public void collect(Object node) {
        if (node instanceof String) {
            items.add((String) node);
        }
    }

    @Override
    public void finish() {
        String[] strings = (String[]) items.toArray(new String[0]);
        flush(strings);
    }

    /**
     * Depth-first search of source's children for a Leaf identical to key by reference; on a hit,
     * record(0, ...) runs at each level on the way back out, deepest first. A source with no
     * children records kind and counts as a match. A child that is neither Leaf nor Source is
     * reported and makes that source return false without scanning its remaining children.
     */
    public boolean matches(
            int kind,
            Source source,
            Object key
    ) {
        java.util.ArrayList children = source.children;
        if (children == null) {
            record(kind, source, null);
            return true;
        }

        for (int i = 0, size = children.size(); i < size; i++) {
            Object child = children.get(i);
            if (child instanceof Leaf) {
                if (child == key) {
                    record(0, source, child);
                    return true;
                }
            } else if (child instanceof Source) {
                if (matches(kind, (Source) child, key)) {
                    record(0, source, child);
                    return true;
                }
            } else {
                CopyLine.report(
                        child,
                        "Unexpected child source info "
                );
                return false;
            }
        }

        return false;
    }

    public void maybeRecord(
            int id,
            Object incomingChild,
            Source source,
            Object key
    ) {
        // Records only when incomingChild equals ComposerEmpty.EMPTY; any other value returns
        // without a change.
        if (!ListsKt.areEqual(incomingChild, ComposerEmpty.EMPTY)) {
            return;
        }
        record(id, source, null);
    }

    public abstract void flush(String[] items);

    @Override
    public void onEnter(
            Key key,
            Info info) {
    }

    @Override
    public void onLeave(Event event) {
    }

    /**
     * Only id reaches the StackFrameKey; source and leaf are not stored.
     */
    public void record(int id, Source source, Object leaf) {
        items.add(
                new StackFrameKey(
                        id,
                        null,
                        null
                )
        );
    }
}
