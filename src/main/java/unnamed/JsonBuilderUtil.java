package unnamed;

/** Steps of the records' hashCode chains, (hash + fieldHash) * multiplier, and toString starts. */
public final class JsonBuilderUtil {
    /** prefix followed by the number, as a string template builds it. */
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    /** The number between start and end. */
    public static String wrapped(String start, int value, String end) {
        return start + value + end;
    }

    public static int hashString(int hash, String value, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashDouble(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static StringBuilder startWithLong(long value, String prefix, String label) {
        return new StringBuilder(prefix).append(value).append(label);
    }

    public static StringBuilder startWithLongAndString(String prefix, long value, String label, String text) {
        return new StringBuilder(prefix).append(value).append(label).append(text);
    }

    public static String buildString(String prefix, int value, char suffix) {
        return prefix + value + suffix;
    }
}
