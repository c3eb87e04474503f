package unnamed;

/** The empty ThemeProvider instance. */
public final class ThemeEmpty {
    public static final ThemeEmpty INSTANCE = new ThemeEmpty();
}
