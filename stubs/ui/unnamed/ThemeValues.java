/*
 * Fixed styles; all but warningColor have colour 0, which text shows as white unless a caller sets
 * one.
 */
package unnamed;

/** Stands in for the app theme's typography (material3 Typography): the text styles the screens name. */
public final class ThemeValues {
    public final TextStyle headlineStyle = style(24, FontWeights.Bold);
    public final TextStyle titleLarge = style(22, FontWeights.SemiBold);
    public final TextStyle titleStyle = style(20, FontWeights.SemiBold);
    public final TextStyle primaryStyle = style(16, FontWeights.Medium);
    public final TextStyle bodyStyle = style(14, FontWeights.Normal);
    public final TextStyle bodyMedium = style(14, FontWeights.Normal);
    public final TextStyle buttonStyle = style(14, FontWeights.Medium);
    public final TextStyle secondaryStyle = style(13, FontWeights.Normal);
    public final TextStyle labelStyle = style(12, FontWeights.Medium);
    public final TextStyle captionStyle = style(12, FontWeights.Normal);
    public final TextStyle labelSmall = style(11, FontWeights.Medium);
    public final TextStyle warningColor = new TextStyle(0xFFF59E0BL, TextUnits.fromInt(14), FontWeights.Normal, 0L);

    private static TextStyle style(int sp, FontWeight weight) {
        return new TextStyle(0L, TextUnits.fromInt(sp), weight, 0L);
    }
}
