/*
 * Looks up a column index by name by delegating to CursorUtil.getColumnIndexOrThrow.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class SqlUtil {
    public static int columnIndexOf(SQLiteStatement statement, String name) {
        return CursorUtil.getColumnIndexOrThrow(statement, name);
    }
}
