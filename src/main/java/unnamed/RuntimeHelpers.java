/*
 * Passes the call straight to RoomDatabase.perform on the calling thread and returns its result
 * without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RuntimeHelpers {
    public static Object performSuspending(Continuation continuation, RoomDatabase database, boolean readOnly, boolean inTransaction, Object block) {
        return database.perform(readOnly, inTransaction, block);
    }
}
