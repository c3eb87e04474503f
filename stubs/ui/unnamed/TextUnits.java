package unnamed;

/** Stands in for Compose's TextUnit: a packed long, unit type in bits 32-33 (1 sp, 2 em), value as float bits below. */
public final class TextUnits {
    public static final long SP = 0x100000000L;
    public static final long EM = 0x200000000L;

    private TextUnits() {
    }

    public static long pack(float value, long type) {
        return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static long sp(double value) {
        return pack((float) value, SP);
    }

    public static long fromInt(int value) {
        return pack(value, SP);
    }

    /** The value in sp, or NaN when unspecified (0) or not in sp. */
    public static float spValue(long unit) {
        return (unit & 0x300000000L) == SP ? Float.intBitsToFloat((int) unit) : Float.NaN;
    }
}
