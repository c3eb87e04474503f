/*
 * Contract for filtering ItemData: matches decides inclusion, getLabel gives per-item text, and
 * getDescription describes the filter itself.
 */
package unnamed;

public interface ItemFilter {
    boolean matches(ItemData item);
    String getLabel(ItemData item);
    String getDescription();
}
