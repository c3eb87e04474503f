/*
 * Marker subtype of TypeTag that adds no members of its own.
 */
package unnamed;

public interface CacheableType extends TypeTag {
}
