package unnamed;

/** Stands in for foundation's WrapContentElement: the content keeps its size, placed by the alignment. */
public final class AlignMeasurePolicy extends Modifier.Element {
    public final Orientation orientation;
    public final BannerRecomposeLambda alignCallback;
    public final Object alignment;

    public AlignMeasurePolicy(Orientation orientation, BannerRecomposeLambda alignCallback, Object alignment) {
        this.orientation = orientation;
        this.alignCallback = alignCallback;
        this.alignment = alignment;
    }
}
