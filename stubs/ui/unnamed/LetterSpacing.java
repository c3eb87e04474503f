package unnamed;

/** Stands in for Compose's em text unit. */
public final class LetterSpacing {
    private LetterSpacing() {
    }

    public static long em(double value) {
        return TextUnits.pack((float) value, TextUnits.EM);
    }
}
