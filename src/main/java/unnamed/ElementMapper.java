/*
 * Declares one conversion from any value to an Iterable.
 */
package unnamed;

public interface ElementMapper {
    Iterable toIterable(Object value);
}
