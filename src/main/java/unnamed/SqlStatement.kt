package unnamed

import androidx.sqlite.SQLiteStatement

/**
 * A prepared statement on cydanix.db, run by androidx.sqlite's framework driver. Row statements open
 * their cursor lazily, so column indexes can be looked up before the first step().
 */
class SqlStatement(statement: SQLiteStatement) : Statement, SQLiteStatement by statement
