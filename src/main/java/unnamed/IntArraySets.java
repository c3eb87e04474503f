/*
 * Returns Kotlin's shared empty read-only set, typed as a set of int arrays.
 */
package unnamed;

import kotlin.collections.SetsKt;
import java.util.Set;

public abstract class IntArraySets {
    public static Set<int[]> emptySetOfIntArrays() {
        return SetsKt.emptySet();
    }
}
