package unnamed;

/** Kotlin's string templates: the parts joined in order (null as "null"). */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
