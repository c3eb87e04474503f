/*
 * Forwards a by-name column index lookup on a SQLite statement to CursorUtil.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class Utilities {
    public static int columnIndexOrThrow(SQLiteStatement statement, String name) {
        return CursorUtil.getColumnIndexOrThrow(statement, name);
    }
}
