/*
 * Lays out at exactly the width and height from the constraints with the default alignment,
 * leaving child placement to a BranchLambda built from selector 24, the child list and this
 * policy.
 */
package unnamed;

import java.util.List;

public final class MeasurePolicy implements Measurer {
    public final Factory measureBlock;

    public MeasurePolicy(Factory measureBlock) {
        this.measureBlock = measureBlock;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope,
                                       List list, long constraints) {
        // The size is taken from the constraints alone, so the children cannot change the layout's
        // own size.
        int width = ConstraintsUtil.widthOf(constraints);
        int height = ConstraintsUtil.heightOf(constraints);
        BranchLambda layoutBlock =
                new BranchLambda(24, list, this);
        return measureScope.layout(width, height,
                AlignmentConstants.DEFAULT, layoutBlock);
    }
}
