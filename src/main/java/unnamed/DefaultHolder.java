/*
 * Exposes CompositionLocalMap.EMPTY as a shared static default value.
 */
package unnamed;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
    public static final CompositionLocalMap defaultValue = CompositionLocalMap.EMPTY;
}
