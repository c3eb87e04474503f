package unnamed

import androidx.sqlite.driver.AndroidSQLiteConnection

/** The connection the query callbacks receive: Android's framework SQLite through androidx.sqlite. */
class SqlDatabase(val db: android.database.sqlite.SQLiteDatabase) : SqlConnection {
    private val connection = AndroidSQLiteConnection(db)

    override fun prepare(sql: String) = SqlStatement(connection.prepare(sql))
}
