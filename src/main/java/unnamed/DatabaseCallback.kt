package unnamed

import android.content.Context

/** Hooks run when cydanix.db is created and each time it is opened; [variant] selects the hook set. */
open class DatabaseCallback(val context: Context, val variant: Int) {
    open fun onCreate(db: SqlDatabase) {}

    open fun onOpen(db: SqlDatabase) {}
}
