package unnamed;

import kotlin.Unit;

/**
 * One class serving several lambdas. kind picks the body, and captured holds that body's single
 * captured object, whose type depends on kind.
 */
public final class ComposeLambda implements SuspendFunction3 {
    public final int kind;
    public final Object captured;

    public ComposeLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        EmptyModifier theme = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        switch (kind) {
            case 3:
                DeploymentMode challenge = (DeploymentMode) captured;
                ButtonRowScope rowScope = (ButtonRowScope) first;
                ActionSheet composer = (ActionSheet) second;
                int changedFlags = (Integer) third;
                rowScope.getClass();
                // Mask 17 compared with 16 gates drawing. For example, flags 16 passes false as
                // the second argument.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
                    IconPainter.Icon(Icons.start(), null, LayoutModifiers.size(theme, 28.0F), 0L, composer, 432, 8);
                    Modifier balancer = LayoutModifiers.width(theme, 12.0F);
                    SpacerKt.Spacer(composer, balancer);
                    // The label depends only on whether challenge is null.
                    String text = challenge == null ? "Start scoring" : "Start a new match";
                    ThemeValues themeValues = (ThemeValues) composer.consume(LocalTheme.Local);
                    TextStyle lambda = themeValues.titleStyle;
                    TextKt.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyle.copy(lambda, 0L, 0L, FontWeights.Bold, null, 0L, 0L, null, 16777211), composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                WhenBranches.fail();
                return null;
        }
    }
}
