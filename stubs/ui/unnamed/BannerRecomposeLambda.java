package unnamed;

/** Stands in for the align lambda of foundation's WrapContentElement (kind 24 horizontal, 25 two-dimensional). */
public final class BannerRecomposeLambda {
    public final Object alignment;
    public final int kind;

    public BannerRecomposeLambda(Object alignment, int kind) {
        this.alignment = alignment;
        this.kind = kind;
    }
}
