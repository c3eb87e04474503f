package unnamed;

import java.util.NoSuchElementException;

/** The failure an iterator past its end raises. */
public final class IllegalStateUtil {
    private IllegalStateUtil() {
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
