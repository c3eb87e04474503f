package unnamed;

/** Stands in for Compose's Alignment.Horizontal, as LayoutModifiers and UiDefaults name it. */
public interface Alignment2 {
}
