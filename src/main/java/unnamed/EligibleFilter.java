/*
 * Returns the item cast to the ELIGIBLE predicate when its name is in ELIGIBLE_NAMES, and null
 * otherwise.
 */
package unnamed;

public abstract class EligibleFilter extends FilterBase {
    public static final int DEFAULT_INDEX = 0;

    public static final FilterItem filterEligible(FilterItem item) {
        // getClass() serves as a null check and throws NullPointerException for a null item.
        item.getClass();
        // The item must be a NamedElement, or a ClassCastException is thrown.
        ResourceName name = ((NamedElement) item).getName();
        name.getClass();

        return !FilterBase.ELIGIBLE_NAMES.contains(name)
                ? null
                : (FilterItem) Casts.castTo(item, Predicates.ELIGIBLE);
    }
}
