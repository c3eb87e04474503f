package unnamed;

public final class DbAccess {
    /** Runs one database block on the connection, blocking, and returns its result. */
    public static Object perform(RoomDatabase database, boolean readOnly, boolean inTransaction, Object block) {
        return database.perform(readOnly, inTransaction, block);
    }
}
