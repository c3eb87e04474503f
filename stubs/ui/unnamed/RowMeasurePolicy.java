package unnamed;

/** Stands in for Compose's Modifier under the name LayoutModifiers gives it; every modifier of the stand-in is one. */
public interface RowMeasurePolicy extends Modifier {
    @Override
    default RowMeasurePolicy then(Modifier other) {
        if (other == null || other.elements().isEmpty()) {
            return this;
        }
        if (elements().isEmpty()) {
            return other instanceof RowMeasurePolicy ? (RowMeasurePolicy) other : new Chain(other.elements());
        }
        java.util.List<Object> all = new java.util.ArrayList<>(elements());
        all.addAll(other.elements());
        return new Chain(all);
    }
}
