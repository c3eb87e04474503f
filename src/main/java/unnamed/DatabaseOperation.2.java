package unnamed;

/**
 * The WorkManager update of workspec.schedule_requested_at R8 merged into DatabaseOperation: WorkManager's own database, not cydanix.db.
 * Split off DatabaseOperation.java so that its database cases build; this piece stays out of the build (README).
 */
final class DatabaseOperation {
    public final Object invoke(Object arg) {
        switch (0) {
            case 10: {
                sqlDatabase.getClass();
                // The bind order is reversed from the other cases. rowId fills the timestamp
                // column and text fills the id.
                SqlStatement statement = sqlDatabase.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                try {
                    statement.bindLong(1, rowId);
                    statement.bindText(2, text);
                    statement.step();
                    // Returns the Integer from le0.x instead of the shared unit value, after the
                    // update has run.
                    return Integer.valueOf(le0.x(sqlDatabase));
                } finally {
                    statement.close();
                }
            }
        }
    }

}
