package unnamed;

/** Stands in for foundation's FillElement: fill the parent's width (Horizontal), height (Vertical) or both. */
public final class LinearMeasurePolicy extends Modifier.Element {
    public final Orientation orientation;

    public LinearMeasurePolicy(Orientation orientation) {
        this.orientation = orientation;
    }
}
