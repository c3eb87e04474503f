package unnamed;

/** Stands in for Compose's KeyboardOptions: capitalization, keyboard type and IME action (defaults masks the rest). */
public final class KeyboardOptions {
    public final int keyboardType;
    public final int imeAction;

    public KeyboardOptions(int keyboardType, int imeAction, int defaults) {
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }
}
