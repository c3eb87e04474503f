/*
 * Holds a shared static kx0, built from an empty map, as a default value.
 */
package unnamed;

import kotlin.collections.MapsKt;

public final class DefaultFilterHolder {
    public static final DefaultFilterHolder INSTANCE = new DefaultFilterHolder();
    public static final kx0 defaultFilter = new kx0(MapsKt.emptyMap());
}
