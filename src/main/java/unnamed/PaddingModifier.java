/*
 * A layout modifier node that works out per-side amounts as x minus w for the current layout
 * direction. It measures its child in constraints reduced by those amounts and reports the child
 * size plus the amounts through wz. It then places the child offset by the left and top amounts.
 * O0 wraps the consumed value together with insets in a wd3, and P0 runs the parent's P0 before
 * wd0.z.
 */
package unnamed;

public final class PaddingModifier extends sx0 implements cb1 {
    public ti3 insets;

    @Override
    public final ti3 O0(ti3 consumed) {
        return new wd3(consumed, this.insets);
    }

    @Override
    public final void P0() {
        super.P0();
        wd0.z(this);
    }

    @Override
    public final zo1 c(ap1 scope, to1 measurable, long constraints) {
        // Example: if x gives 16 on the left and w gives 4, left is 12. With right also 12,
        // horizontal is 24.
        int left = x.d(scope, scope.getLayoutDirection()) - w.d(scope, scope.getLayoutDirection());
        int top = x.a(scope) - w.a(scope);
        int right = x.b(scope, scope.getLayoutDirection()) - w.b(scope, scope.getLayoutDirection());
        int bottom = x.c(scope) - w.c(scope);
        int horizontal = right + left;
        int vertical = bottom + top;
        // The total padding goes to wz.i as negative deltas, so the child sees constraints reduced
        // by it.
        u42 placeable = measurable.v(wz.i(constraints, -horizontal, -vertical));
        // Example: a child 100 wide plus a horizontal padding of 24 hands 124 to wz.g together
        // with the constraints.
        int width = wz.g(placeable.i + horizontal, constraints);
        int height = wz.f(placeable.j + vertical, constraints);
        // The child is placed at the left and top amounts.
        wx0 placement = new wx0(placeable, left, top, 0);
        rf0 alignmentLines = rf0.i;
        return scope.w0(width, height, alignmentLines, placement);
    }
}
