/*
 * Forwards a column-index lookup by name to CursorUtil.getColumnIndexOrThrow.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class SharedUtils {
    public static int columnIndexOrThrow(SQLiteStatement statement, String name) {
        return CursorUtil.getColumnIndexOrThrow(statement, name);
    }
}
