/*
 * At class load, builds an insertion-ordered set of iq ids by passing six x31 entries through
 * iq.j. One more id, taken from x31.g, is kept apart in extraId.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;

public abstract class KnownTypes {
    public static final LinkedHashSet knownIds;
    public static final iq extraId;

    static {
        Iterable sources = oz0.M(new in0[]{x31.a, x31.h, x31.i, x31.c, x31.d, x31.f});
        // LinkedHashSet drops repeated ids and keeps the order of the sources.
        LinkedHashSet ids = new LinkedHashSet();
        Iterator iterator = sources.iterator();
        while (iterator.hasNext()) {
            ids.add(iq.j((in0) iterator.next()));
        }
        knownIds = ids;
        extraId = iq.j(x31.g);
    }
}
