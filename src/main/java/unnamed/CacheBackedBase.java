/*
 * Abstract base node whose subclasses all share one static ContextHelper created with the argument
 * 25.
 */
package unnamed;

public abstract class CacheBackedBase extends BaseNode implements NodeRole {
    public static final ContextHelper cache = new ContextHelper(25);
}
