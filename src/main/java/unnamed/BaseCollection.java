package unnamed;

/** Base of CompositeCollection: a group made of other groups. */
public abstract class BaseCollection implements Group {
}
