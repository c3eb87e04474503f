package unnamed;

/** Stands in for Compose's AnnotatedString: its text (span styles are not shown). */
public final class AnnotatedText {
    public final String text;

    public AnnotatedText(String text) {
        this.text = text;
    }
}
