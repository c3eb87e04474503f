/*
 * Unlike material3, these buttons ignore shape, elevation and content padding, and give content
 * ColumnScope.INSTANCE where material3's Button gives a RowScope; IconButton and TextButton here
 * also ignore colors, and OutlinedButton without a border gets a fixed 1-wide border.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for material3's Button, OutlinedButton and IconButton: a clickable row holding its
 * content. Where bit 2 of defaults is set, enabled was left to its default (true).
 */
public final class Controls {
    private Controls() {
    }

    private static boolean enabled(boolean enabled, int defaults) {
        return (defaults & 4) != 0 || enabled;
    }

    private static void button(Function0 onClick, Modifier modifier, boolean enabled, ButtonColors colors, BorderStroke border, Object content, Composer composer) {
        Modifier withBorder = border != null ? (modifier == null ? EmptyModifier.INSTANCE : modifier).then(border) : modifier;
        Nodes.emit(composer, UiNode.BUTTON, withBorder, node -> {
            node.onClick = onClick;
            node.enabled = enabled;
            node.background = colors != null ? colors.containerColor : 0L;
        }, () -> Nodes.run(content, ColumnScope.INSTANCE, composer));
    }

    public static void button(Function0 onClick, Modifier modifier, boolean enabled, CornerShape shape, ButtonColors colors, Object elevation, BorderStroke border, Object contentPadding,
            Object content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled(enabled, defaults), colors, border, content, composer);
    }

    public static void outlinedButton(Function0 onClick, Modifier modifier, boolean enabled, CornerShape shape, ButtonColors colors, BorderStroke border, Object contentPadding,
            Object content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled(enabled, defaults), colors, border != null ? border : ColorKt.border(1f, 0xFF1E3A5FL), content, composer);
    }

    public static void outlinedButton(Function0 onClick, Modifier modifier, boolean enabled, CornerShape shape, ButtonColors colors, BorderStroke border, Object content, Composer composer,
            int changed, int defaults) {
        outlinedButton(onClick, modifier, enabled, shape, colors, border, null, content, composer, changed, defaults);
    }

    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource, Object content, Composer composer, int changed,
            int defaults) {
        button(onClick, modifier, enabled(enabled, defaults), null, null, content, composer);
    }

    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border, Object interactionSource, Object content,
            Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled(enabled, defaults), null, null, content, composer);
    }

    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding,
            Object content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled(enabled, defaults), null, null, content, composer);
    }
}
