package unnamed;

/** Stands in for Compose's Color: the colour constants and alpha copy, and a boxed colour. */
public final class ColorsKt {
    public static final long White = 0xFFFFFFFFL;
    public static final long Black = 0xFF000000L;
    public static final long Transparent = 0L;

    public final long value;

    public ColorsKt(long value) {
        this.value = value;
    }

    /** The colour with its alpha replaced, as Color.copy(alpha = ...). */
    public static long withAlpha(float alpha, long color) {
        long a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return (a << 24) | (color & 0xFFFFFFL);
    }
}
