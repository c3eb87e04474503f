package unnamed;

/** The value type of FlagAnnotation. */
public enum FlagType {
}
