package unnamed;

/** Stands in for material3's ButtonDefaults: filled and outlined button colours. */
public final class ButtonStyles {
    public static final ButtonStyles defaults = new ButtonStyles();
    public static final ContentPadding CONTENT_PADDING = new ContentPadding(24f, 8f, 24f, 8f);

    private ButtonStyles() {
    }

    public static ButtonColors filledColors(long containerColor, Composer composer) {
        return new ButtonColors(containerColor, ColorsKt.White);
    }

    /** Bit 2 of defaults leaves the disabled content colour unset. */
    public static ButtonColors outlinedColors(long contentColor, long disabledContentColor, Composer composer, int defaults) {
        return new ButtonColors(0L, contentColor);
    }
}
