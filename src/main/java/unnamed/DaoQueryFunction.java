/*
 * Maps a queryId to one of six SQL reads, cases 0 to 5. Each case casts the invoke argument to an
 * SqlConnection, prepares its statement, binds the stored argument to parameter 1 and steps
 * through the rows. Five cases build lists: shooter, squad, stage-time and target-set entities, or
 * raw category ids. Case 4 returns a single int count. Every statement is closed in a finally
 * block, so it is released whether mapping returns or throws, and any other queryId throws
 * IllegalArgumentException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

// Runs the query selected by queryId with argument bound to its single parameter.
public final class DaoQueryFunction implements Function1<Object, Object> {
    /**
     * Chooses the switch case in invoke; any value outside 0 to 5 reaches the default branch and
     * throws.
     */
    public final int queryId;
    /**
     * The single value bound to parameter 1 of whichever query runs; it is fixed at construction,
     * so each instance always runs the same query with the same argument.
     */
    public final long argument;

    public DaoQueryFunction(int queryId, long argument) {
        this.queryId = queryId;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object o) {
        int id = this.queryId;
        // Despite the local name, this value is bound as a match id in cases 0, 2, 3, 4 and 5 and
        // as a shooter id in case 1.
        long expectedCloudId = this.argument;
        switch (id) {
            case 0:
                // The invoke argument must be the connection; any other type fails the cast with
                // ClassCastException before a statement is prepared.
                SqlConnection db = (SqlConnection) o;
                // Joins through squads so only shooters whose squad belongs to the match are
                // returned, ordered by squad sort order first and shooter sort order within a
                // squad, so each squad's shooters come out together.
                String sql = "\n        SELECT s.* FROM shooters s\n        INNER JOIN squads sq ON s.squad_id = sq.id\n        WHERE sq.match_id = ?\n        ORDER BY sq.sort_order, s.sort_order\n    ";
                SqlStatement statement = db.prepare(sql);
                try {
                    statement.bindLong(1, expectedCloudId);
                    // Column positions are resolved by name once, before stepping, so a renamed or
                    // missing column throws before any row is mapped, and each row read then uses
                    // a plain index.
                    int columnIndexOfId = CursorUtil.getColumnIndexOrThrow(statement, "id");
                    int columnIndexOfSquadId = CursorUtil.getColumnIndexOrThrow(statement, "squad_id");
                    int columnIndexOfName = CursorUtil.getColumnIndexOrThrow(statement, "name");
                    int columnIndexOfBibNumber = CursorUtil.getColumnIndexOrThrow(statement, "bib_number");
                    int columnIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(statement, "division_id");
                    int columnIndexOfTeam = CursorUtil.getColumnIndexOrThrow(statement, "team");
                    int columnIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(statement, "sort_order");
                    int columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(statement, "status");
                    int columnIndexOfIsCoached = CursorUtil.getColumnIndexOrThrow(statement, "is_coached");
                    int columnIndexOfGongPosition = CursorUtil.getColumnIndexOrThrow(statement, "gong_position");
                    int columnIndexOfSharedRifleKey = CursorUtil.getColumnIndexOrThrow(statement, "shared_rifle_key");
                    int columnIndexOfAlrhaClass = CursorUtil.getColumnIndexOrThrow(statement, "alrha_class");
                    int columnIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(statement, "cloud_id");

                    List result = new ArrayList();
                    // Each step advances one row and the loop ends when none remain, so a match
                    // with no shooters yields an empty list rather than null.
                    while (statement.step()) {
                        long id1 = statement.getLong(columnIndexOfId);
                        long squadId1 = statement.getLong(columnIndexOfSquadId);
                        String name = statement.getText(columnIndexOfName);
                        String bibNumber;
                        // Nullable columns are tested with isNull before reading, so SQL NULL
                        // reaches the entity as a Java null instead of a read value.
                        if (statement.isNull(columnIndexOfBibNumber)) {
                            bibNumber = null;
                        } else {
                            bibNumber = statement.getText(columnIndexOfBibNumber);
                        }
                        Long divisionId;
                        if (statement.isNull(columnIndexOfDivisionId)) {
                            divisionId = null;
                        } else {
                            divisionId = statement.getLong(columnIndexOfDivisionId);
                        }
                        String team;
                        if (statement.isNull(columnIndexOfTeam)) {
                            team = null;
                        } else {
                            team = statement.getText(columnIndexOfTeam);
                        }
                        // Integer columns read as long are narrowed with a cast; a stored value
                        // outside the int range would wrap rather than fail.
                        int sortOrder = (int) statement.getLong(columnIndexOfSortOrder);
                        String status = statement.getText(columnIndexOfStatus);
                        // Kept as an int here and turned into a boolean when the Shooter is built,
                        // where any nonzero value means true.
                        int isCoached = (int) statement.getLong(columnIndexOfIsCoached);
                        Integer gongPosition;
                        if (statement.isNull(columnIndexOfGongPosition)) {
                            gongPosition = null;
                        } else {
                            // gong_position is narrowed to int only when present, then boxed into
                            // a nullable Integer.
                            gongPosition = (int) statement.getLong(columnIndexOfGongPosition);
                        }
                        String sharedRifleKey;
                        if (statement.isNull(columnIndexOfSharedRifleKey)) {
                            sharedRifleKey = null;
                        } else {
                            sharedRifleKey = statement.getText(columnIndexOfSharedRifleKey);
                        }
                        String alrhaClass;
                        if (statement.isNull(columnIndexOfAlrhaClass)) {
                            alrhaClass = null;
                        } else {
                            alrhaClass = statement.getText(columnIndexOfAlrhaClass);
                        }
                        Long cloudId;
                        if (statement.isNull(columnIndexOfCloudId)) {
                            cloudId = null;
                        } else {
                            cloudId = statement.getLong(columnIndexOfCloudId);
                        }

                        // Shooter receives thirteen values in column order, with is_coached
                        // converted to a boolean inline.
                        Shooter _item = new Shooter(id1, squadId1, name, bibNumber, divisionId, team, sortOrder, status, ((isCoached != 0)), gongPosition, sharedRifleKey, alrhaClass, cloudId);
                        result.add(_item);
                    }

                    return result;
                } finally {
                    // Closes the statement on the normal return and on any exception thrown by
                    // binding, column lookup or row mapping.
                    statement.close();
                }
            case 1:
                SqlConnection db1 = (SqlConnection) o;
                // Only one column is selected, so rows are read by position 0 without a name
                // lookup.
                String sql1 = "SELECT category_id FROM shooter_categories WHERE shooter_id = ?";
                SqlStatement statement1 = db1.prepare(sql1);
                try {
                    statement1.bindLong(1, expectedCloudId);
                    List result1 = new ArrayList();
                    while (statement1.step()) {
                        // Read without an isNull check and boxed into a Long for the list.
                        Long _item = statement1.getLong(0);
                        result1.add(_item);
                    }
                    return result1;
                } finally {
                    statement1.close();
                }
            case 2:
                SqlConnection db2 = (SqlConnection) o;
                // Squads of the match in their sort order; cloud_id is the only column mapped as
                // nullable.
                String sql2 = "SELECT * FROM squads WHERE match_id = ? ORDER BY sort_order";
                SqlStatement statement2 = db2.prepare(sql2);
                try {
                    statement2.bindLong(1, expectedCloudId);
                    int columnIndexOfId2 = CursorUtil.getColumnIndexOrThrow(statement2, "id");
                    int columnIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(statement2, "match_id");
                    int columnIndexOfName2 = CursorUtil.getColumnIndexOrThrow(statement2, "name");
                    int columnIndexOfSortOrder2 = CursorUtil.getColumnIndexOrThrow(statement2, "sort_order");
                    int columnIndexOfCloudId2 = CursorUtil.getColumnIndexOrThrow(statement2, "cloud_id");
                    List result2 = new ArrayList();
                    while (statement2.step()) {
                        long id2 = statement2.getLong(columnIndexOfId2);
                        long matchId = statement2.getLong(columnIndexOfMatchId);
                        String name2 = statement2.getText(columnIndexOfName2);
                        int sortOrder2 = (int) statement2.getLong(columnIndexOfSortOrder2);
                        Long cloudId2;
                        if (statement2.isNull(columnIndexOfCloudId2)) {
                            cloudId2 = null;
                        } else {
                            cloudId2 = statement2.getLong(columnIndexOfCloudId2);
                        }
                        // A SquadEntity gets five values in column order, with sort_order narrowed
                        // to int.
                        SquadEntity _item2 = new SquadEntity(id2, matchId, name2, sortOrder2, cloudId2);
                        result2.add(_item2);
                    }
                    return result2;
                } finally {
                    statement2.close();
                }
            case 3:
                SqlConnection db3 = (SqlConnection) o;
                // Walks stage_times to shooters to squads so every stage time of every shooter in
                // the match is returned; with no ORDER BY the row order is not fixed by the query.
                String sql3 = "\n        SELECT st.* FROM stage_times st\n        INNER JOIN shooters sh ON st.shooter_id = sh.id\n        INNER JOIN squads sq ON sh.squad_id = sq.id\n        WHERE sq.match_id = ?\n    ";
                SqlStatement statement3 = db3.prepare(sql3);
                try {
                    statement3.bindLong(1, expectedCloudId);
                    int columnIndexOfId3 = CursorUtil.getColumnIndexOrThrow(statement3, "id");
                    int columnIndexOfShooterId = CursorUtil.getColumnIndexOrThrow(statement3, "shooter_id");
                    int columnIndexOfTargetSetId = CursorUtil.getColumnIndexOrThrow(statement3, "target_set_id");
                    int columnIndexOfTimeSeconds = CursorUtil.getColumnIndexOrThrow(statement3, "time_seconds");
                    int columnIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(statement3, "device_id");
                    int columnIndexOfRecordedAt = CursorUtil.getColumnIndexOrThrow(statement3, "recorded_at");
                    int columnIndexOfSyncedAt = CursorUtil.getColumnIndexOrThrow(statement3, "synced_at");
                    int columnIndexOfCloudSynced = CursorUtil.getColumnIndexOrThrow(statement3, "cloud_synced");
                    int columnIndexOfHubSynced = CursorUtil.getColumnIndexOrThrow(statement3, "hub_synced");
                    int columnIndexOfCloudId3 = CursorUtil.getColumnIndexOrThrow(statement3, "cloud_id");
                    List result3 = new ArrayList();
                    while (statement3.step()) {
                        long id3 = statement3.getLong(columnIndexOfId3);
                        long shooterId = statement3.getLong(columnIndexOfShooterId);
                        long targetSetId = statement3.getLong(columnIndexOfTargetSetId);
                        // time_seconds is read as a double without a null check.
                        double timeSeconds = statement3.getDouble(columnIndexOfTimeSeconds);
                        String deviceId;
                        if (statement3.isNull(columnIndexOfDeviceId)) {
                            deviceId = null;
                        } else {
                            deviceId = statement3.getText(columnIndexOfDeviceId);
                        }
                        String recordedAt;
                        if (statement3.isNull(columnIndexOfRecordedAt)) {
                            recordedAt = null;
                        } else {
                            recordedAt = statement3.getText(columnIndexOfRecordedAt);
                        }
                        String syncedAt;
                        if (statement3.isNull(columnIndexOfSyncedAt)) {
                            syncedAt = null;
                        } else {
                            syncedAt = statement3.getText(columnIndexOfSyncedAt);
                        }
                        // Both sync flags come back as integers and become booleans when the
                        // entity is built, zero meaning false.
                        int cloudSynced = (int) statement3.getLong(columnIndexOfCloudSynced);
                        int hubSynced = (int) statement3.getLong(columnIndexOfHubSynced);
                        Long cloudId3;
                        if (statement3.isNull(columnIndexOfCloudId3)) {
                            cloudId3 = null;
                        } else {
                            cloudId3 = statement3.getLong(columnIndexOfCloudId3);
                        }
                        StageTimeEntity _item3 = new StageTimeEntity(id3, shooterId, targetSetId, timeSeconds, deviceId, recordedAt, syncedAt, ((cloudSynced != 0)), ((hubSynced != 0)), cloudId3);
                        result3.add(_item3);
                    }
                    return result3;
                } finally {
                    statement3.close();
                }
            case 4:
                SqlConnection db4 = (SqlConnection) o;
                // Counts the match's stage times whose cloud_synced flag is still 0, using the
                // same join path as case 3.
                String sql4 = "\n        SELECT COUNT(*) FROM stage_times st\n        INNER JOIN shooters sh ON st.shooter_id = sh.id\n        INNER JOIN squads sq ON sh.squad_id = sq.id\n        WHERE sq.match_id = ? AND st.cloud_synced = 0\n    ";
                SqlStatement statement4 = db4.prepare(sql4);
                int _result;
                try {
                    statement4.bindLong(1, expectedCloudId);
                    // An aggregate COUNT(*) yields one row; the else branch still returns 0 if
                    // stepping finds none.
                    if (statement4.step()) {
                        // The long count is narrowed to int and returned boxed through the Object
                        // result.
                        _result = (int) statement4.getLong(0);
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    statement4.close();
                }
            case 5:
                SqlConnection db5 = (SqlConnection) o;
                // Target sets of the match in sort order; par_time_seconds and cloud_id are the
                // nullable columns.
                String sql5 = "SELECT * FROM target_sets WHERE match_id = ? ORDER BY sort_order";
                SqlStatement statement5 = db5.prepare(sql5);
                try {
                    statement5.bindLong(1, expectedCloudId);
                    int columnIndexOfId5 = CursorUtil.getColumnIndexOrThrow(statement5, "id");
                    int columnIndexOfMatchId5 = CursorUtil.getColumnIndexOrThrow(statement5, "match_id");
                    int columnIndexOfLabel = CursorUtil.getColumnIndexOrThrow(statement5, "label");
                    int columnIndexOfDistanceMeters = CursorUtil.getColumnIndexOrThrow(statement5, "distance_meters");
                    int columnIndexOfDistanceMultiplier = CursorUtil.getColumnIndexOrThrow(statement5, "distance_multiplier");
                    int columnIndexOfSortOrder5 = CursorUtil.getColumnIndexOrThrow(statement5, "sort_order");
                    int columnIndexOfIsTiebreaker = CursorUtil.getColumnIndexOrThrow(statement5, "is_tiebreaker");
                    int columnIndexOfIsTimedStage = CursorUtil.getColumnIndexOrThrow(statement5, "is_timed_stage");
                    int columnIndexOfParTimeSeconds = CursorUtil.getColumnIndexOrThrow(statement5, "par_time_seconds");
                    int columnIndexOfCloudId5 = CursorUtil.getColumnIndexOrThrow(statement5, "cloud_id");
                    List result5 = new ArrayList();
                    while (statement5.step()) {
                        long id5 = statement5.getLong(columnIndexOfId5);
                        long matchId5 = statement5.getLong(columnIndexOfMatchId5);
                        String label = statement5.getText(columnIndexOfLabel);
                        // distance_meters is narrowed to int while distance_multiplier stays a
                        // double.
                        int distanceMeters = (int) statement5.getLong(columnIndexOfDistanceMeters);
                        double distanceMultiplier = statement5.getDouble(columnIndexOfDistanceMultiplier);
                        int sortOrder5 = (int) statement5.getLong(columnIndexOfSortOrder5);
                        int isTiebreaker = (int) statement5.getLong(columnIndexOfIsTiebreaker);
                        int isTimedStage = (int) statement5.getLong(columnIndexOfIsTimedStage);
                        Double parTimeSeconds;
                        if (statement5.isNull(columnIndexOfParTimeSeconds)) {
                            parTimeSeconds = null;
                        } else {
                            parTimeSeconds = statement5.getDouble(columnIndexOfParTimeSeconds);
                        }
                        Long cloudId5;
                        if (statement5.isNull(columnIndexOfCloudId5)) {
                            cloudId5 = null;
                        } else {
                            cloudId5 = statement5.getLong(columnIndexOfCloudId5);
                        }
                        // The two flag columns become booleans, nonzero meaning true, as for
                        // shooters and stage times.
                        TargetSet _item5 = new TargetSet(id5, matchId5, label, distanceMeters, distanceMultiplier, sortOrder5, ((isTiebreaker != 0)), ((isTimedStage != 0)), parTimeSeconds, cloudId5);
                        result5.add(_item5);
                    }
                    return result5;
                } finally {
                    statement5.close();
                }
            default:
                // Reached for any queryId outside 0 to 5; for example, 6 produces the message
                // "DaoQueryFunction has no query 6".
                throw new IllegalArgumentException("DaoQueryFunction has no query " + id);
        }
    }
}
