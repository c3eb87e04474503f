package unnamed;

/** Stands in for material3's TextFieldColors (text, cursor, border and label colours). */
public final class TextFieldColors {
    public final long textColor;

    TextFieldColors(long textColor) {
        this.textColor = textColor;
    }
}
