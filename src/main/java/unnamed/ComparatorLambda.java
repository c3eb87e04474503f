package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * The comparators the routes sort with, picked by kind: 9 orders shooters by name (the side-bet
 * list), 20 the groups of a ranking (DispatchLambda case 9) by name.
 */
public final class ComparatorLambda implements Comparator<Object> {
    public final int kind;

    public ComparatorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 9:
                return ComparisonsKt.compareValues(((Shooter) a).name, ((Shooter) b).name);
            case 20:
                return ComparisonsKt.compareValues((String) ((ComparisonRow) a).second, (String) ((ComparisonRow) b).second);
            default:
                throw new IllegalArgumentException("ComparatorLambda has no case " + kind);
        }
    }
}
