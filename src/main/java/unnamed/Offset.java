/*
 * Packs a 2D point into one long: x's raw float bits sit in the high 32 bits and y's raw float
 * bits in the low 32 bits. The static helpers unpack, compute and repack directly on that long.
 * The Offset instance only boxes the long so that equals, hashCode and toString work on it.
 */
package unnamed;

public final class Offset {
    public final long packedValue;

    /**
     * Phase bit 1 keeps x from packed, otherwise x becomes 0. Phase bit 2 takes y from packed,
     * otherwise the y argument is used. For example, phase 1 on packed (3, 4) with y = 7 gives (3,
     * 7).
     */
    public static long copy(long packed, float y, int phase) {
        float x = 0.0F;
        if ((phase & 1) != 0) {
            x = Float.intBitsToFloat((int)(packed >> 32));
        }
        if ((phase & 2) != 0) {
            // The (int) cast is what keeps only the low 32 bits, which hold y.
            y = Float.intBitsToFloat((int)(packed & 0xFFFFFFFF));
        }
        // The 0xFFFFFFFFL mask stops a negative y's sign extension from overwriting x in the high
        // half.
        return (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    /**
     * Compares raw bits, so 0.0 and -0.0 differ, and a NaN equals itself when its bits match.
     */
    public static final boolean equals(long packed, long other) {
        return packed == other;
    }

    public static final float getDistance(long packed) {
        float x = Float.intBitsToFloat((int)(packed >> 32));
        float y = Float.intBitsToFloat((int)(packed & 0xFFFFFFFF));
        // For example, packed (3, 4) gives sqrt(9 + 16) = 5.
        return (float)Math.sqrt(x * x + y * y);
    }

    /**
     * Adds component by component: (1, 2) plus (3, 5) gives (4, 7).
     */
    public static final long plus(long other, long offset) {
        return (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(other >> 32)) + Float.intBitsToFloat((int)(offset >> 32))) << 32
                | Float.floatToRawIntBits(Float.intBitsToFloat((int)(other & 0xFFFFFFFF)) + Float.intBitsToFloat((int)(offset & 0xFFFFFFFF)))
                & 0xFFFFFFFFL;
    }

    /**
     * Subtracts component by component as other minus offset: (4, 7) minus (3, 5) gives (1, 2).
     */
    public static final long minus(long other, long offset) {
        return (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(other >> 32)) - Float.intBitsToFloat((int)(offset >> 32))) << 32
                | Float.floatToRawIntBits(Float.intBitsToFloat((int)(other & 0xFFFFFFFF)) - Float.intBitsToFloat((int)(offset & 0xFFFFFFFF)))
                & 0xFFFFFFFFL;
    }

    /**
     * Both components are multiplied by scale: 2 × (1.5, -3) gives (3, -6).
     */
    public static final long timesScalar(float scale, long pack) {
        return (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(pack >> 32)) * scale) << 32
                | Float.floatToRawIntBits(Float.intBitsToFloat((int)(pack & 0xFFFFFFFF)) * scale)
                & 0xFFFFFFFFL;
    }

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static String describe(long value) {
        // Both sign bits are masked off before the comparison, so the constant is matched whatever
        // the signs; a match prints Offset.Unspecified.
        if ((0x7FFFFFFF7FFFFFFFL & value) != 9205357640488583168L) {
            return "Offset(" + HomeIcons.formatValue(Float.intBitsToFloat((int) (value >> 32))) + ", " + HomeIcons.formatValue(Float.intBitsToFloat((int) (value & 4294967295L))) + ')';
        }
        return "Offset.Unspecified";
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Offset && packedValue == ((Offset)other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }
}
