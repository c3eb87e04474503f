package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineBuilders {
    /**
     * Runs one database block on the connection and returns its result. The call completes before
     * it returns, so the continuation is never suspended.
     */
    public static Object runInTransaction(Continuation continuation, RoomDatabase database, boolean readOnly, boolean inTransaction, Object block) {
        return database.perform(readOnly, inTransaction, block);
    }

    public static Object performDbCall(Continuation continuation, RoomDatabase database, boolean readOnly, boolean inTransaction, Object block) {
        return database.perform(readOnly, inTransaction, block);
    }
}
