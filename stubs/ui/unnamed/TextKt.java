/*
 * Keeps only text, colour, size and bold for weight 600 or more; alignment, line, spacing and
 * overflow arguments are ignored, unlike material3.
 */
package unnamed;

/** Stands in for material3's Text: a text node. */
public final class TextKt {
    private TextKt() {
    }

    public static void Text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        Nodes.emit(composer, UiNode.TEXT, modifier, node -> {
            TextStyle base = style != null ? style : ((ThemeValues) composer.consume(LocalTheme.Local)).bodyStyle;
            node.text = text;
            node.color = color != 0L ? color : base.color;
            float size = TextUnits.spValue(fontSize != 0L ? fontSize : base.fontSize);
            node.textSize = Float.isNaN(size) ? 14f : size;
            FontWeight weight = fontWeight != null ? fontWeight : base.fontWeight;
            node.bold = weight != null && weight.weight >= 600;
        });
    }

    public static void Text(AnnotatedText text, Modifier modifier, long color, long fontSize, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object inlineContent, Object onTextLayout, TextStyle style, Composer composer, int changed) {
        Text(text.text, modifier, color, fontSize, null, letterSpacing, null, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, 0, 0);
    }
}
