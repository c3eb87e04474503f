package unnamed;

/** Stands in for Compose's vector defaults: the fill type and the tint blend mode (SrcIn). */
public final class VectorDefaults {
    public static final int defaultFillType = 0;
    public static final int tintBlendMode = 5;

    private VectorDefaults() {
    }
}
