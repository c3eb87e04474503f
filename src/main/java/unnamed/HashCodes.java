package unnamed;

/** A long field's step in a record's hashCode chain: {@link ResponseSerializer#hashLong}. */
public final class HashCodes {
    public static int combine(long value, int hash, int multiplier) {
        return ResponseSerializer.hashLong(value, hash, multiplier);
    }
}
