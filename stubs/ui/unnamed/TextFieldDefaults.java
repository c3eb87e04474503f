/*
 * Only focusedText is kept; material3 keeps all.
 */
package unnamed;

/** Stands in for material3's OutlinedTextFieldDefaults.colors. */
public final class TextFieldDefaults {
    private TextFieldDefaults() {
    }

    public static TextFieldColors colors(long focusedText, long unfocusedText, long cursor, long focusedBorder, long unfocusedBorder, long a, long b, long c, long d,
            long focusedLabel, long unfocusedLabel, Composer composer, int changed) {
        return new TextFieldColors(focusedText);
    }
}
