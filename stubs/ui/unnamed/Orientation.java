package unnamed;

/** Stands in for foundation's Direction of fill and wrap-content elements. */
public enum Orientation {
    Vertical,
    Horizontal,
    Both
}
