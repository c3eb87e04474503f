/*
 * Accepts a character sequence only if it is a PrecomputedText; kind is passed to the superclass.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextMatcher
    extends CharSequenceMatcher {
    @Override
    public final boolean accepts(CharSequence text) {
        return text instanceof PrecomputedText;
    }

    public PrecomputedTextMatcher(int kind) {
        super(kind);
    }
}
