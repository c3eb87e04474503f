/*
 * Static helpers that append size, padding and alignment elements to a modifier chain through then
 * and return the combined RowMeasurePolicy. Float.NaN marks a side or dimension left unspecified.
 * Several overloads take a defaults bitmask whose set bits swap a parameter for NaN. The fill
 * policies and the common alignment policies are built once in the static block and reused, so the
 * alignment helpers allocate only for alignments without a cached instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class LayoutModifiers {
    /** fillMaxWidth and fillMaxSize: the shared fill elements built in the static block. */
    public static final RowMeasurePolicy FillMaxWidth;
    public static final RowMeasurePolicy FillMaxSize;

    /**
     * The same value is used for both axes, so size(m, 24f) yields SizeValue(24, 24).
     */
    public static RowMeasurePolicy size(Modifier modifier, float size) {
        return modifier.then(new SizeValue(size, size));
    }

    public static RowMeasurePolicy width(Modifier modifier, float width) {
        // Height is NaN, so only the width is constrained; height does the reverse.
        return modifier.then(new SizeValue(width, Float.NaN));
    }

    public static RowMeasurePolicy height(Modifier modifier, float height) {
        return modifier.then(new SizeValue(Float.NaN, height));
    }

    /**
     * Bit 1 of defaults drops width and bit 2 drops height, so defaults = 2 gives
     * sizeIn(EmptyModifier, width, NaN). The result always starts from EmptyModifier, not from a
     * caller's chain.
     */
    public static RowMeasurePolicy size(
            float width,
            float height,
            int defaults
    ) {
        float minWidth = (defaults & 1) != 0 ? Float.NaN : width;
        float minHeight = (defaults & 2) != 0 ? Float.NaN : height;
        return sizeIn(EmptyModifier.INSTANCE, minWidth, minHeight);
    }

    public static RowMeasurePolicy padding(
            RowMeasurePolicy measuredMatch,
            float start,
            float end,
            int defaults
    ) {
        // start and end pass through unchanged. top is 48 unless bit 2 of defaults is set, and
        // bottom is always NaN, so defaults = 0 gives (start, 48, end, NaN).
        return padding(measuredMatch, start, (defaults & 2) != 0 ? Float.NaN : 48f, end, Float.NaN);
    }

    public static final RowMeasurePolicy padding(
            RowMeasurePolicy measuredMatch,
            float start,
            float top,
            float end,
            float bottom
    ) {
        return measuredMatch.then(
                new BoundsModifierElement(
                        start,
                        top,
                        end,
                        bottom,
                        true
                )
        );
    }

    /**
     * One value for all four sides: padding(m, 8f) gives (8, 8, 8, 8).
     */
    public static final RowMeasurePolicy padding(
            RowMeasurePolicy measuredMatch,
            float padding
    ) {
        return measuredMatch.then(
                new BoundsModifierElement(
                        padding,
                        padding,
                        padding,
                        padding,
                        true
                )
        );
    }

    public static final RowMeasurePolicy paddingHorizontal(
            RowMeasurePolicy measuredMatch,
            float padding
    ) {
        // Top and bottom are 0 here, not NaN, and the element is built through the constructor
        // whose last argument is an int rather than the boolean.
        return measuredMatch.then(new BoundsModifierElement(padding, 0f, padding, 0f, 10));
    }

    public static final RowMeasurePolicy paddingVertical(
            RowMeasurePolicy measuredMatch,
            float vertical
    ) {
        // Mirror of paddingHorizontal: start and end are 0, and the vertical value goes to both
        // top and bottom.
        return measuredMatch.then(new BoundsModifierElement(0f, vertical, 0f, vertical, 5));
    }

    public static RowMeasurePolicy paddingTop(
            RowMeasurePolicy measuredMatch,
            float top
    ) {
        // Only top is set; start and end are 0 while bottom is NaN.
        return measuredMatch.then(new BoundsModifierElement(0f, top, 0f, Float.NaN, 5));
    }

    public static final LinearMeasurePolicy horizontalMeasure;
    public static final LinearMeasurePolicy bothMeasure;

    public static final AlignMeasurePolicy horizontalAlignMeasure;
    public static final AlignMeasurePolicy verticalAlignMeasure;
    public static final AlignMeasurePolicy biasVerticalCenterMeasure;
    public static final AlignMeasurePolicy biasVerticalBottomMeasure;

    public static final RowMeasurePolicy sizeIn(
            RowMeasurePolicy measuredMatch,
            float minWidth,
            float minHeight
    ) {
        return measuredMatch.then(
                new SizeValue(
                        minWidth,
                        minHeight
                )
        );
    }

    /**
     * Bits 2, 4 and 8 of defaults replace top, end and bottom with NaN, while start is always
     * kept, so defaults = 6 gives (start, NaN, NaN, bottom). Unlike the other padding helpers,
     * this one passes false as the last constructor argument.
     */
    public static RowMeasurePolicy paddingValues(
            RowMeasurePolicy measuredMatch,
            float start,
            float top,
            float end,
            float bottom,
            int defaults
    ) {
        float topValue = (defaults & 2) != 0 ? Float.NaN : top;
        float endValue = (defaults & 4) != 0 ? Float.NaN : end;
        float bottomValue = (defaults & 8) != 0 ? Float.NaN : bottom;
        return measuredMatch.then(
                new BoundsModifierElement(
                        start,
                        topValue,
                        endValue,
                        bottomValue,
                        false
                )
        );
    }

    public static final RowMeasurePolicy paddingSymmetric(
            RowMeasurePolicy measuredMatch,
            float horizontal,
            float vertical
    ) {
        // horizontal goes to start and end and vertical to top and bottom, so paddingSymmetric(m,
        // 16f, 4f) gives (16, 4, 16, 4).
        return measuredMatch.then(
                new BoundsModifierElement(
                        horizontal,
                        vertical,
                        horizontal,
                        vertical,
                        true
                )
        );
    }

    public static RowMeasurePolicy alignHorizontal(
            RowMeasurePolicy measuredMatch
    ) {
        Alignment2 alignment = ContextKey.centreHorizontal;
        // The centre alignment reuses horizontalAlignMeasure from the static block instead of
        // allocating a new policy.
        if (Intrinsics.areEqual(alignment, alignment)) {
            return measuredMatch.then(
                    horizontalAlignMeasure
            );
        } else if (Intrinsics.areEqual(alignment, ContextKey.startHorizontally)) {
            return measuredMatch.then(
                    verticalAlignMeasure
            );
        } else {
            return measuredMatch.then(
                    new AlignMeasurePolicy(
                            Orientation.Vertical,
                            new BannerRecomposeLambda(
                                    alignment,
                                    24
                            ),
                            alignment
                    )
            );
        }
    }

    public static RowMeasurePolicy alignVertical(
            RowMeasurePolicy measuredMatch,
            BiasAlignment alignment
    ) {
        // Matching uses equals, so any equal BiasAlignment also reuses the cached centre or bottom
        // policy; every other alignment gets a fresh AlignMeasurePolicy with Orientation.Both on
        // each call.
        if (alignment.equals(ContextKey.centreVertical)) {
            return measuredMatch.then(
                    biasVerticalCenterMeasure
            );
        } else if (alignment.equals(ContextKey.verticalBottom)) {
            return measuredMatch.then(
                    biasVerticalBottomMeasure
            );
        } else {
            return measuredMatch.then(
                    new AlignMeasurePolicy(
                            Orientation.Both,
                            new BannerRecomposeLambda(
                                    alignment,
                                    25
                            ),
                            alignment
                    )
            );
        }
    }

    static {
        // Two LinearMeasurePolicy objects, one horizontal and one for both axes, are created once
        // when the class loads.
        horizontalMeasure = new LinearMeasurePolicy(
                Orientation.Horizontal
        );
        bothMeasure = new LinearMeasurePolicy(
                Orientation.Both
        );
        // The fill fields are aliases of horizontalMeasure and bothMeasure, not copies.
        FillMaxWidth = horizontalMeasure;
        FillMaxSize = bothMeasure;

        Alignment2 alignment1 = ContextKey.centreHorizontal;
        // Each cached alignment policy is built from the same orientation, lambda argument and
        // alignment that the matching helper would use for an uncached alignment.
        horizontalAlignMeasure = new AlignMeasurePolicy(
                Orientation.Vertical,
                new BannerRecomposeLambda(
                        alignment1,
                        24
                ),
                alignment1
        );
        Alignment2 alignment3 = ContextKey.startHorizontally;
        verticalAlignMeasure = new AlignMeasurePolicy(
                Orientation.Vertical,
                new BannerRecomposeLambda(
                        alignment3,
                        24
                ),
                alignment3
        );
        BiasAlignment biasAlignment1 = ContextKey.centreVertical;
        biasVerticalCenterMeasure = new AlignMeasurePolicy(
                Orientation.Both,
                new BannerRecomposeLambda(
                        biasAlignment1,
                        25
                ),
                biasAlignment1
        );
        BiasAlignment biasAlignment3 = ContextKey.verticalBottom;
        biasVerticalBottomMeasure = new AlignMeasurePolicy(
                Orientation.Both,
                new BannerRecomposeLambda(
                        biasAlignment3,
                        25
                ),
                biasAlignment3
        );
    }
}
