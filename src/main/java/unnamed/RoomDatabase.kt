/*
 * Callers run blocks through perform or transaction, which both lock on this instance and share
 * one lazily opened connection. The helper turns on foreign keys as well as WAL, and runs the
 * builder's callbacks on create and on every open. On a version change it follows the builder's
 * chain of migrations or, where the matching fallback flag allows, drops every user table and
 * rebuilds the schema.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.Cursor

/**
 * A database file opened through Android's framework SQLite in WAL mode, its schema created on first
 * open. The query callbacks run on its one [SqlDatabase] connection, one block at a time.
 */
open class RoomDatabase(builder: DatabaseFactory.Builder, version: Int, private val schema: List<String>) {
    private val openHelper = OpenHelper(builder, version)
    /**
     * This is opened on first use because writableDatabase may create or upgrade the file; every
     * later call reuses the same SqlDatabase.
     */
    private val connection by lazy { SqlDatabase(openHelper.writableDatabase) }

    fun helper() = openHelper

    /** Runs [block] (a one-argument function given the connection), in a transaction when [inTransaction]. */
    fun perform(readOnly: Boolean, inTransaction: Boolean, block: Any): Any? = synchronized(this) {
        // An EffectHandle block is invoked directly; any other block must be a one-argument
        // function, or the cast throws ClassCastException.
        val db = connection.db
        if (inTransaction) db.beginTransaction()
        try {
            @Suppress("UNCHECKED_CAST")
            val result = if (block is EffectHandle) block.invoke(connection) else (block as (Any?) -> Any?)(connection)
            // The transaction is marked successful only after block returns; if block throws,
            // endTransaction in the finally block rolls the work back.
            if (inTransaction) db.setTransactionSuccessful()
            result
        } finally {
            if (inTransaction) db.endTransaction()
        }
    }

    /**
     * This uses the same lock as perform, so a transaction never interleaves with a perform block
     * on this instance.
     */
    fun <R> transaction(body: () -> R): R = synchronized(this) {
        val db = connection.db
        db.beginTransaction()
        try {
            body().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    fun close() = openHelper.close()

    inner class OpenHelper(private val builder: DatabaseFactory.Builder, version: Int) :
        SQLiteOpenHelper(builder.context, builder.name, null, version) {

        fun writableDb() = WritableDb(writableDatabase)

        override fun onConfigure(db: SQLiteDatabase) {
            // onConfigure runs before onCreate and onUpgrade, so WAL and foreign keys already
            // apply while the schema is created or migrated.
            db.enableWriteAheadLogging()
            db.setForeignKeyConstraintsEnabled(true)
        }

        override fun onCreate(db: SQLiteDatabase) {
            schema.forEach(db::execSQL)
            // The callbacks run after every schema statement, so they see the complete new schema.
            builder.callbacks.forEach { it.onCreate(SqlDatabase(db)) }
        }

        override fun onOpen(db: SQLiteDatabase) {
            builder.callbacks.forEach { it.onOpen(SqlDatabase(db)) }
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
            migrate(db, oldVersion, newVersion, builder.fallbackToDestructiveMigration)

        override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
            migrate(db, oldVersion, newVersion, builder.fallbackOnDowngrade)

        // This builds a path from the old version by taking the first migration whose startVersion
        // matches, until it reaches the target or finds no step. Example: from 1 to 3 with steps
        // 1→2 and 2→3 runs both in order; with only 1→2 the walk stops at 2.
        private fun migrate(db: SQLiteDatabase, from: Int, to: Int, fallback: Boolean) {
            val path = mutableListOf<Migration>()
            var version = from
            while (version != to) {
                val step = builder.migrations.firstOrNull { it.startVersion == version } ?: break
                path += step
                version = step.endVersion
            }
            if (version == to) {
                path.forEach { it.migrate(SqlDatabase(db)) }
                return
            }
            // Without a full path, check throws IllegalStateException unless the fallback flag
            // allows a destructive rebuild.
            check(fallback) { "No migration from version $from to $to" }
            // Foreign-key checks are deferred to commit so that the tables can be dropped in any
            // order.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            val tables = db.rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null
            ).use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }
            tables.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            // This recreates the schema and reruns the builder's onCreate callbacks on the emptied
            // file.
            onCreate(db)
        }
    }

    class WritableDb(private val db: SQLiteDatabase) {
        fun query(query: WalCheckpointQuery): Cursor = db.rawQuery(query.sql, null)
    }
}
