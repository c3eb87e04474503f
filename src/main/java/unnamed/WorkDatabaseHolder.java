/*
 * Holds one WorkDatabase reference, set once at construction.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkDatabaseHolder {

    public WorkDatabaseHolder(WorkDatabase database) {
        this.database = database;
    }

    public final WorkDatabase database;
}
