/*
 * Responds to a SQLite corruption report by deleting the damaged database files. It first resolves
 * the reported SQLiteDatabase to the DbConnection kept in the shared ConnectionHolder, and creates
 * and stores a new wrapper when the cached one is missing or wraps another database. A database
 * that is already closed has only its main file deleted. An open one is closed first, and then
 * each attached database file is deleted. If the attached list could not be read, the main path is
 * deleted instead.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

public final class DbErrorHandler implements DatabaseErrorHandler {
    public final FileDeleter fileDeleter;
    public final ConnectionHolder holder;

    public DbErrorHandler(FileDeleter fileDeleter, ConnectionHolder connectionHolder) {
        this.fileDeleter = fileDeleter;
        this.holder = connectionHolder;
    }

    @Override
    public final void onCorruption(SQLiteDatabase reportedDatabase) {
        int helperFlags = OpenHelperState.FLAGS;
        reportedDatabase.getClass();
        ConnectionHolder connectionHolder = this.holder;
        DbConnection dbConnection = (DbConnection) connectionHolder.connection;
        // The cached wrapper is reused only when it wraps this exact database. Otherwise the
        // holder is repointed, so later users of the holder get the reported database.
        if (dbConnection == null || !dbConnection.database.equals(reportedDatabase)) {
            dbConnection = new DbConnection(reportedDatabase);
            connectionHolder.connection = dbConnection;
        }
        SQLiteDatabase database = dbConnection.database;
        this.fileDeleter.getClass();
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + dbConnection + ".path");
        // A closed database cannot list its attachments, so only its main file path is removed. A
        // null path deletes nothing.
        if (!database.isOpen()) {
            String path = database.getPath();
            if (path != null) {
                FileDeleter.delete(path);
                return;
            }
            return;
        }
        List<Pair<String, String>> list = null;
        try {
            // Listing attachments can fail on a corrupt database. The failure leaves list null,
            // and the finally block then falls back to the main path.
            try {
                list = database.getAttachedDbs();
            } catch (SQLiteException ignored) {
            }
            try {
                // Closing comes before any deletion. A close failure is ignored, so the files are
                // still deleted.
                dbConnection.close();
            } catch (IOException ignored) {
            }
        } finally {
            if (list != null) {
                for (Pair<String, String> pair : list) {
                    // Each pair's second element is the file path of one attached database; the
                    // main database is in this list as well.
                    Object obj = pair.second;
                    String str = (String) obj;
                    obj.getClass();
                    FileDeleter.delete(str);
                }
            } else {
                String path2 = database.getPath();
                if (path2 != null) {
                    FileDeleter.delete(path2);
                }
            }
        }
    }
}
