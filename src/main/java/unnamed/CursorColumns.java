/*
 * Gives callers a second entry point to CursorUtil's column-index lookup by name.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class CursorColumns {
    public static int getColumnIndexOrThrow(SQLiteStatement statement, String name) {
        return CursorUtil.getColumnIndexOrThrow(statement, name);
    }
}
