/*
 * Abstract base holding a record's UUID, RecordSpec type and tag set, each assigned once at
 * construction.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public abstract class ModelRecord {
    public final UUID id;
    public final Set tags;
    public final RecordSpec type;

    public ModelRecord(UUID id, RecordSpec type, Set tags) {
        this.id = id;
        this.type = type;
        this.tags = tags;
    }
}
