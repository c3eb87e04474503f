package unnamed;

/** Stands in for material3's HorizontalDivider and clickable Card. */
public final class MaterialComponents {
    private MaterialComponents() {
    }

    /** material3's Card with onClick. */
    public static void clickableCard(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, CornerShape shape, CardColors colors, BorderStroke border,
            Object content, Composer composer, int changed) {
        CardKt.Card(CardKt.clickable(modifier == null ? EmptyModifier.INSTANCE : modifier, false, null, onClick, 0), shape, colors, null, border, content, composer, changed, 0);
    }

    /**
     * Thickness is ignored here, while material3's HorizontalDivider draws at the given thickness.
     */
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        Nodes.emit(composer, UiNode.DIVIDER, modifier, node -> node.color = color);
    }
}
