/*
 * Runs one fixed SQL statement on the connection passed to invoke. The statement is chosen by the
 * operation code set at construction, and it uses the row id and text value stored alongside it.
 * The shot, score and stage-time queries build an ArrayList of entity objects row by row, and the
 * update branches return Unit. Each branch prepares its own statement, binds the two stored
 * values, steps it and closes it in a finally block. All fields are final, so the same instance
 * can be invoked again with identical bound values.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.ArrayList;

/**
 * Implementing Function1 lets an instance be passed wherever a one-argument function of the
 * connection is expected. The result type depends on operation: codes 0, 7 and 9 return an
 * ArrayList and every other code returns Unit, so callers must cast accordingly.
 */
public final class DatabaseOperation implements Function1<Object, Object> {
    /**
     * Only read by the switch in invoke and never validated, so an unexpected value silently runs
     * the default update.
     */
    public final int operation;
    /**
     * Bound as the match id in the three queries, as the match or shooter id in the updates, and
     * as the first parameter in the default branch.
     */
    public final long rowId;
    /**
     * Used as the lower bound for synced_at in the queries and as the new column value in the
     * matches and shooters updates.
     */
    public final String text;

    /**
     * Parameter order here is (long, String, int); the other constructor takes (String, long, int)
     * and sets the same three fields.
     */
    public DatabaseOperation(long rowId, String text, int operation) {
        this.operation = operation;
        this.rowId = rowId;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared return value for every branch that runs an update rather than a query.
        Unit unit = Unit.INSTANCE;
        String text = this.text;
        long rowId = this.rowId;
        // The argument must be a SqlConnection, or the cast throws ClassCastException before any SQL runs.
        SqlConnection sqlDatabase = (SqlConnection) obj;
        // Codes 0 to 9 each have their own statement (10 is in DatabaseOperation.2.java). Any other code, including negative ones,
        // runs the last_enqueue_time update.
        switch (this.operation) {
            case 0: {
                // Casting null succeeds, so this getClass() call is what throws
                // NullPointerException for a null connection before prepare is reached; every
                // branch starts the same way.
                sqlDatabase.getClass();
                // Collects shots for all shooters in all squads of match rowId whose synced_at is
                // NULL or later than text, so never-synced rows are included here.
                SqlStatement statement = sqlDatabase.prepare("\n        SELECT es.* FROM elr_shots es\n        INNER JOIN shooters sh ON es.shooter_id = sh.id\n        INNER JOIN squads sq ON sh.squad_id = sq.id\n        WHERE sq.match_id = ? AND (es.synced_at IS NULL OR es.synced_at > ?)\n    ");
                try {
                    statement.bindLong(1, rowId);
                    statement.bindText(2, text);
                    // Column positions are resolved by name once, before stepping, so the loop
                    // reuses them for every row.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                    int shooterIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "shooter_id");
                    int targetIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "elr_target_id");
                    int shotNumberIndex = CursorUtil.getColumnIndexOrThrow(statement, "shot_number");
                    int impactNumberIndex = CursorUtil.getColumnIndexOrThrow(statement, "impact_number");
                    int resultIndex = CursorUtil.getColumnIndexOrThrow(statement, "result");
                    int pointsIndex = CursorUtil.getColumnIndexOrThrow(statement, "points_awarded");
                    int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "device_id");
                    int recordedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "recorded_at");
                    int syncedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "synced_at");
                    int cloudSyncedIndex = CursorUtil.getColumnIndexOrThrow(statement, "cloud_synced");
                    int hubSyncedIndex = CursorUtil.getColumnIndexOrThrow(statement, "hub_synced");
                    int cloudIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "cloud_id");
                    ArrayList arrayList = new ArrayList();
                    // step() returns true while a row is available; a match with no qualifying
                    // rows yields an empty list, not null.
                    while (statement.step()) {
                        // Nullable columns are checked with isNull first so SQL NULL becomes Java
                        // null instead of 0. The flags are true for any nonzero integer, e.g.
                        // cloud_synced 1 gives true and 0 gives false. shot_number is narrowed
                        // from long to int.
                        arrayList.add(new ElrShot(statement.getLong(idIndex), statement.getLong(shooterIdIndex), statement.getLong(targetIdIndex), (int) statement.getLong(shotNumberIndex), statement.isNull(impactNumberIndex) ? null : Integer.valueOf((int) statement.getLong(impactNumberIndex)), statement.getText(resultIndex), statement.getDouble(pointsIndex), statement.isNull(deviceIdIndex) ? null : statement.getText(deviceIdIndex), statement.isNull(recordedAtIndex) ? null : statement.getText(recordedAtIndex), statement.isNull(syncedAtIndex) ? null : statement.getText(syncedAtIndex), ((int) statement.getLong(cloudSyncedIndex)) != 0, ((int) statement.getLong(hubSyncedIndex)) != 0, statement.isNull(cloudIdIndex) ? null : Long.valueOf(statement.getLong(cloudIdIndex))));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the statement even when binding, a column lookup
                    // or an entity constructor throws.
                    statement.close();
                }
            }
            case 1: {
                sqlDatabase.getClass();
                // Stores text in last_hub_pull_at of the match whose id is rowId; if no match has
                // that id, the UPDATE changes zero rows.
                SqlStatement statement = sqlDatabase.prepare("UPDATE matches SET last_hub_pull_at = ? WHERE id = ?");
                try {
                    statement.bindText(1, text);
                    statement.bindLong(2, rowId);
                    statement.step();
                } finally {
                    statement.close();
                }
                // Returned after the finally block instead of inside try as the other updates do;
                // the statement is closed before returning either way.
                return unit;
            }
            case 2: {
                sqlDatabase.getClass();
                // Uses the same binding as the other matches updates: text goes to index 1 as the
                // new value and rowId to index 2 as the match id.
                SqlStatement statement = sqlDatabase.prepare("UPDATE matches SET last_used_mode = ? WHERE id = ?");
                try {
                    statement.bindText(1, text);
                    statement.bindLong(2, rowId);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 3: {
                sqlDatabase.getClass();
                SqlStatement statement = sqlDatabase.prepare("UPDATE matches SET hub_server_ip = ? WHERE id = ?");
                try {
                    statement.bindText(1, text);
                    statement.bindLong(2, rowId);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 4: {
                sqlDatabase.getClass();
                SqlStatement statement = sqlDatabase.prepare("UPDATE matches SET status = ? WHERE id = ?");
                try {
                    statement.bindText(1, text);
                    statement.bindLong(2, rowId);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 5: {
                sqlDatabase.getClass();
                SqlStatement statement = sqlDatabase.prepare("UPDATE matches SET last_cloud_pull_at = ? WHERE id = ?");
                try {
                    statement.bindText(1, text);
                    statement.bindLong(2, rowId);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 6: {
                sqlDatabase.getClass();
                SqlStatement statement = sqlDatabase.prepare("UPDATE matches SET cloud_updated_at = ? WHERE id = ?");
                try {
                    statement.bindText(1, text);
                    statement.bindLong(2, rowId);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 7: {
                sqlDatabase.getClass();
                // With no IS NULL test, as in case 0, scores whose synced_at is NULL make the >
                // comparison unknown and are left out.
                SqlStatement statement = sqlDatabase.prepare("\n        SELECT sc.* FROM scores sc\n        INNER JOIN shooters sh ON sc.shooter_id = sh.id\n        INNER JOIN squads sq ON sh.squad_id = sq.id\n        WHERE sq.match_id = ? AND sc.synced_at > ?\n    ");
                try {
                    statement.bindLong(1, rowId);
                    statement.bindText(2, text);
                    int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                    int shooterIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "shooter_id");
                    int gongIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "gong_id");
                    int isHitIndex = CursorUtil.getColumnIndexOrThrow(statement, "is_hit");
                    int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "device_id");
                    int recordedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "recorded_at");
                    int syncedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "synced_at");
                    int cloudSyncedIndex = CursorUtil.getColumnIndexOrThrow(statement, "cloud_synced");
                    int hubSyncedIndex = CursorUtil.getColumnIndexOrThrow(statement, "hub_synced");
                    int cloudScoreIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "cloud_score_id");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        // is_hit follows the same nonzero-means-true rule as the sync flags, and
                        // cloud_score_id stays null when the column is NULL.
                        arrayList.add(new ScoreEntity(statement.getLong(idIndex), statement.getLong(shooterIdIndex), statement.getLong(gongIdIndex), ((int) statement.getLong(isHitIndex)) != 0, statement.isNull(deviceIdIndex) ? null : statement.getText(deviceIdIndex), statement.isNull(recordedAtIndex) ? null : statement.getText(recordedAtIndex), statement.isNull(syncedAtIndex) ? null : statement.getText(syncedAtIndex), ((int) statement.getLong(cloudSyncedIndex)) != 0, ((int) statement.getLong(hubSyncedIndex)) != 0, statement.isNull(cloudScoreIdIndex) ? null : Long.valueOf(statement.getLong(cloudScoreIdIndex))));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 8: {
                sqlDatabase.getClass();
                // Updates the shooters table, so rowId in this branch is a shooter id, not a match
                // id.
                SqlStatement statement = sqlDatabase.prepare("UPDATE shooters SET status = ? WHERE id = ?");
                try {
                    statement.bindText(1, text);
                    statement.bindLong(2, rowId);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 9: {
                sqlDatabase.getClass();
                // Uses the same joins and synced_at filter as case 7, applied to stage_times, so
                // rows with NULL synced_at are excluded.
                SqlStatement statement = sqlDatabase.prepare("\n        SELECT st.* FROM stage_times st\n        INNER JOIN shooters sh ON st.shooter_id = sh.id\n        INNER JOIN squads sq ON sh.squad_id = sq.id\n        WHERE sq.match_id = ? AND st.synced_at > ?\n    ");
                try {
                    statement.bindLong(1, rowId);
                    statement.bindText(2, text);
                    int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                    int shooterIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "shooter_id");
                    int targetSetIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "target_set_id");
                    int timeSecondsIndex = CursorUtil.getColumnIndexOrThrow(statement, "time_seconds");
                    int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "device_id");
                    int recordedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "recorded_at");
                    int syncedAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "synced_at");
                    int cloudSyncedIndex = CursorUtil.getColumnIndexOrThrow(statement, "cloud_synced");
                    int hubSyncedIndex = CursorUtil.getColumnIndexOrThrow(statement, "hub_synced");
                    int cloudIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "cloud_id");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        // time_seconds is read as a double, so fractional times keep their
                        // precision; target_set_id takes the slot that gong_id has in scores.
                        arrayList.add(new StageTimeEntity(statement.getLong(idIndex), statement.getLong(shooterIdIndex), statement.getLong(targetSetIdIndex), statement.getDouble(timeSecondsIndex), statement.isNull(deviceIdIndex) ? null : statement.getText(deviceIdIndex), statement.isNull(recordedAtIndex) ? null : statement.getText(recordedAtIndex), statement.isNull(syncedAtIndex) ? null : statement.getText(syncedAtIndex), ((int) statement.getLong(cloudSyncedIndex)) != 0, ((int) statement.getLong(hubSyncedIndex)) != 0, statement.isNull(cloudIdIndex) ? null : Long.valueOf(statement.getLong(cloudIdIndex))));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            default: {
                sqlDatabase.getClass();
                SqlStatement statement = sqlDatabase.prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
                try {
                    // In this branch rowId fills the first placeholder (last_enqueue_time) and
                    // text the second (id), the reverse of the matches updates.
                    statement.bindLong(1, rowId);
                    statement.bindText(2, text);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
        }
    }

    /**
     * The parameter order differs from the first constructor, so Java picks the overload from the
     * argument types at each call site.
     */
    public DatabaseOperation(String text, long rowId, int operation) {
        this.operation = operation;
        this.text = text;
        this.rowId = rowId;
    }
}
