package unnamed;

/** Base of PrecomputedTextMatcher: accepts some texts, of a given kind. */
public abstract class CharSequenceMatcher {
    public final int kind;

    public CharSequenceMatcher(int kind) {
        this.kind = kind;
    }

    public abstract boolean accepts(CharSequence text);
}
