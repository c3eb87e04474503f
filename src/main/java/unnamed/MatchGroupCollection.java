/*
 * A collection view whose meaning depends on kind. With kind 0 the source is a MatcherResult, and
 * the elements are its regex groups, including group 0 for the whole match. With any other kind
 * the source is a HashTrieMap, and the elements are its values. Size, membership, emptiness and
 * iteration each branch on kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class MatchGroupCollection extends AbstractCollectionBase {

    public final int kind;
    public final Object source;

    public MatchGroupCollection(Object object, int value) {
        this.kind = value;
        this.source = object;
    }

    @Override
    public final int getSize() {
        int i = this.kind;
        Object object = this.source;
        switch (i) {
            case 0:
                // groupCount excludes group 0, hence the +1; a pattern (a)(b) gives size 3.
                return ((MatcherResult) object).matcher.groupCount() + 1;
            default:
                return ((HashTrieMap) object).size;
        }
    }

    public MatchGroup getGroup(int i) {
        Matcher matcher = ((MatcherResult) source).matcher;
        IntSpan groupRange = Ranges.until(matcher.start(i), matcher.end(i));
        // Matcher.start returns -1 for a group that did not take part in the match, and such a
        // group is reported as null.
        if (groupRange.first < 0) {
            return null;
        }
        String object = Objects.requireNonNull(matcher.group(i));

        return new MatchGroup(object, groupRange);
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // null passes the type test and goes on to super.contains; any other object that
                // is not a MatchGroup yields false.
                return !(obj == null ? false : !(obj instanceof MatchGroup)) && super.contains((MatchGroup) obj);
            default:
                return ((HashTrieMap) this.source).containsValue(obj);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 0:
                // Never empty, because group 0 is always counted.
                return false;
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        int index = 0;
        switch (kind) {
            case 0: {
                Object empty = IntSpan.EMPTY;
                int last = size() - 1;
                IntSpan indices = new IntSpan(0, last, 1);
                TransformingSequence sequence = Sequences.map(new IterableWrapper(indices, 1), new SwitchLambda(this, 17));

                return new TransformingIterator(sequence);
            }
            default: {
                TrieNode root = ((HashTrieMap) this.source).root;
                // Eight ValueNodeIterator instances are created up front and handed with the root
                // node to ValuesIterator.
                TrieNodeIterator[] toTypedArray = new TrieNodeIterator[8];
                for (; index < 8; index++) {
                    toTypedArray[index] = new ValueNodeIterator(2);
                }

                return new ValuesIterator(root, toTypedArray);
            }
        }
    }
}
