/*
 * Two-argument callback that forwards its stored slot content, state, enabled flag, shape, colors,
 * typography and insets to IconProvider.render, together with the ActionSheet received as the
 * first argument. It returns Unit.
 */
package unnamed;

public final class SlotContentLambda implements SuspendFunction2 {
    public final Factory slotContent;
    public final RowMeasurePolicy slotState;
    public final boolean enabled;
    public final ElevationStyle shape;
    public final SlotColors colors;
    public final SlotTypography typography;
    public final SlotInsets insets;

    public SlotContentLambda(Factory slot, RowMeasurePolicy state, boolean enabled, ElevationStyle shape, SlotColors colors, SlotTypography typography, SlotInsets insets, int kColors) {
        this.slotContent = slot;
        this.slotState = state;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.insets = insets;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ActionSheet sheetState = (ActionSheet) arg1;
        ((Integer) arg2).intValue();
        int changed = Dimens.changedFlags(100663345);
        IconProvider.render(slotContent, slotState, this.enabled, this.shape, this.colors, this.typography, this.insets, sheetState, changed);

        return Unit.INSTANCE;
    }
}
