/*
 * Looks up an Object for a given ContextKey through resolve.
 */
package unnamed;

public interface Resolver {
    Object resolve(ContextKey contextKey);
}
