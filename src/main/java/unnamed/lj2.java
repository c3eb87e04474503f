package unnamed;

/**
 * The short names some query callbacks use for {@link SqlStatement}: b = bindLong, i = bindText,
 * q = step, n = getText.
 */
public interface lj2 extends androidx.sqlite.SQLiteStatement {
    default void b(int index, long value) {
        bindLong(index, value);
    }

    default void i(int index, String value) {
        bindText(index, value);
    }

    default boolean q() {
        return step();
    }

    default String n(int index) {
        return getText(index);
    }

    /** DaoQuery reads text columns as getString. */
    default String getString(int index) {
        return getText(index);
    }
}
