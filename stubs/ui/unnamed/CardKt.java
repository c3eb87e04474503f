package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for material3's Card and the clickable modifier. */
public final class CardKt {
    private CardKt() {
    }

    public static void Card(Modifier modifier, CornerShape shape, CardColors colors, Object elevation, BorderStroke border, Object content, Composer composer, int changed, int defaults) {
        Modifier withBorder = border != null ? (modifier == null ? EmptyModifier.INSTANCE : modifier).then(border) : modifier;
        // Shape and elevation are ignored.
        Nodes.emit(composer, UiNode.CARD, withBorder, node -> node.background = colors != null ? colors.containerColor : 0L,
                () -> Nodes.run(content, ColumnScope.INSTANCE, composer));
    }

    public static Modifier clickable(Modifier modifier, boolean disabled, String onClickLabel, Function0 onClick, int defaults) {
        // Ignores the flag and onClickLabel, which Compose's clickable honours.
        return modifier.then(new ModifierElements.Clickable(true, onClick));
    }
}
