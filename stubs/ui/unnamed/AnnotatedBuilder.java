package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Compose's AnnotatedString.Builder. */
public final class AnnotatedBuilder {
    public final StringBuilder text = new StringBuilder();
    private final List<SpanStyle> styles = new ArrayList<>();

    public int pushStyle(SpanStyle style) {
        styles.add(style);
        return styles.size() - 1;
    }

    public void pop(int index) {
        while (styles.size() > index) {
            styles.remove(styles.size() - 1);
        }
    }

    /**
     * Keeps only the text and drops pushed styles, which Compose's AnnotatedString keeps.
     */
    public AnnotatedText toAnnotatedString() {
        return new AnnotatedText(text.toString());
    }
}
