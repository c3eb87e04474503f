/*
 * An interface with a single lookup from a name string to an SqlDatabase.
 */
package unnamed;

public interface NameResolver {
    SqlDatabase resolveByName(String name);
}
