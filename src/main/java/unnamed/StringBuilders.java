package unnamed;

/** A record's toString start: {@link JsonBuilderUtil#startWithLong}. */
public final class StringBuilders {
    public static StringBuilder withLong(long value, String prefix, String label) {
        return JsonBuilderUtil.startWithLong(value, prefix, label);
    }
}
