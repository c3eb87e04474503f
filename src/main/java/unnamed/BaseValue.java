package unnamed;

/** Base of ColorValue. */
public abstract class BaseValue {
}
