/*
 * Marks the sans-serif font family; toString returns its fixed label.
 */
package unnamed;

public final class SansSerifFontFamily extends FontFamily {

    @Override
    public final String toString() {

        return "FontFamily.SansSerif";
    }
}
