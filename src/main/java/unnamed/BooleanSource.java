package unnamed;

/** A source of booleans by index, read by BooleanSetter. */
public interface BooleanSource {
    Boolean valueAt(int index);
}
