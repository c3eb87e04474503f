/*
 * Runs blocks inside transactions on the wrapped connection and prepares statements for
 * single-statement work. runTransaction chooses how to begin from the mode's ordinal, runs the
 * block with an adapter bound to this runner, marks the transaction successful only if the block
 * returns, and ends it in every case.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import java.lang.reflect.Method

/**
 * Runs prepared statements and transactions on a single [SupportConnection].
 */
class TransactionRunner(val connection: SupportConnection) : ConnectionTransactor, RawConnectionHolder {

    override suspend fun <R> withTransaction(
        type: TransactionMode,
        block: suspend TransactionScopeAdapter.() -> R,
    ): R = runTransaction(type, block)

    /**
     * use closes the prepared statement after value returns or throws.
     */
    override suspend fun <R> executeInTransaction(key: String, value: (SupportStatement) -> R): R =
        connection.prepare(key).use { value(it) }

    override fun getRawConnection(): SqlConnection = connection

    override suspend fun inTransaction(): Boolean = connection.database.inTransaction()

    suspend fun <R> runTransaction(type: TransactionMode, block: suspend TransactionScopeAdapter.() -> R): R {
        val db = connection.database
        db.inTransaction()
        // Ordinal 0 tries the reflective session begin and falls back to beginTransaction when
        // either method is missing; ordinal 1 begins non-exclusively and ordinal 2 uses
        // beginTransaction.
        when (type.ordinal) {
            0 -> {
                // Begins a read-only transaction through reflection when the session methods exist.
                val sqliteDatabase: SQLiteDatabase = db.database
                val beginLazy = SupportDatabase.beginTransactionMethod
                if (beginLazy.value != null) {
                    val sessionLazy = SupportDatabase.getThreadSessionMethod
                    if (sessionLazy.value != null) {
                        val begin: Method = beginLazy.value!!
                        val getSession: Method = sessionLazy.value!!
                        // checkNotNull throws IllegalStateException if the session call returns
                        // null.
                        val session = checkNotNull(getSession.invoke(sqliteDatabase))
                        begin.invoke(session, 0, null, 0, null)
                    } else {
                        db.beginTransaction()
                    }
                } else {
                    db.beginTransaction()
                }
            }
            1 -> db.beginTransactionNonExclusive()
            2 -> db.beginTransaction()
            else -> throw NoWhenBranchMatchedException()
        }
        try {
            // If block throws, setTransactionSuccessful is skipped, so the finally block ends the
            // transaction without it being marked successful.
            val result = block(TransactionScopeAdapter(this, 1))
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
            db.inTransaction()
        }
    }
}
