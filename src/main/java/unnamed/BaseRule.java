package unnamed;

/**
 * Adds no members; concrete subclasses must supply the Check methods.
 */
public abstract class BaseRule
    implements Check {
}
