/*
 * A callback interface that receives two Modifier.Element values in one call.
 */
package unnamed;

import unnamed.Modifier.Element;

public interface PairCallback {
    void onPair(Element first, Element second);
}
