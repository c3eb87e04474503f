package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class qe0 {
    public static int M(SQLiteStatement statement, String name) {
        return CursorUtil.getColumnIndexOrThrow(statement, name);
    }
}
