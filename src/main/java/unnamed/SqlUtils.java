/*
 * Delegates to androidx.room's StringUtil.appendPlaceholders, which writes into the caller's
 * builder in place instead of returning a string.
 */
package unnamed;

import androidx.room.util.StringUtil;

public final class SqlUtils {
    /** Appends count comma-separated "?" placeholders. */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
