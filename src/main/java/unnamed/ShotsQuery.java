/*
 * Runs one SQL operation, chosen by a numeric query code and keyed by one long value, against a
 * database handle that the caller passes to invoke. Each branch prepares its statement, binds the
 * key to the only placeholder, looks up the needed column positions by name, steps through the
 * result copying each row into a row object, and closes the statement in a finally block. List
 * queries return an ArrayList that may be empty, single-row lookups return the object or null,
 * counts return a boxed Integer, and deletes return Unit.INSTANCE. Any failure leaves invoke as
 * the original throwable.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;

/**
 * An instance holds only the query code and the key, both fixed at construction, and opens no
 * connection itself; all database work happens inside invoke, on the handle the caller supplies.
 * Neither field changes, and each call prepares and closes its own statement, so one instance can
 * be invoked many times, even on different database handles, without carrying state from one call
 * to the next.
 */
public final class ShotsQuery implements Callback {
    /**
     * Chooses the statement that invoke runs. Codes 3 to 15 and 17 to 28 each have a branch of
     * their own. Every other value, including 16 and anything below 3, reaches the default branch
     * and lists shooters by squad, so a code with no branch returns a shooter list rather than an
     * error.
     */
    public final int type;
    /**
     * The only value bound into any statement, always at the first placeholder. What it means
     * depends on type: a match id for most codes, a shooter id for 13 and 28, a target set id for
     * 14, an elr stage id for 10, a division row id for 6, an elr target row id for 7, a sync
     * queue row id for 20, a hub remote match id for 21, a cloud id for 22 and a squad id for the
     * default branch.
     */
    public final long id;

    /**
     * Stores both values as given, with no range check. A code without its own branch is resolved
     * only when invoke runs, where it selects the default query.
     */
    public ShotsQuery(int type, long id) {
        this.type = type;
        this.id = id;
    }

    /**
     * Handles code 13. Returns every elr_shots row whose shooter_id equals id as an ArrayList of
     * ElrShot, in whatever order the database produces, because the SQL has no ORDER BY. A shooter
     * with no shots gives an empty list, never null. The list is fully built before the finally
     * block closes the statement, so the returned objects do not depend on the statement staying
     * open.
     */
    private final Object loadElrShotsForShooter(Object obj) throws Exception {
        long j = this.id;
        SqlDatabase db = (SqlDatabase) obj;
        // Dereferences the handle, so a null argument fails here with a NullPointerException
        // before any statement exists. An argument of another type has already failed at the cast
        // above with a ClassCastException. Invoke's catch rethrows both unchanged.
        db.getClass();
        // SELECT * makes the result columns follow the table definition. The name lookups below
        // find each needed column wherever it sits, so extra or reordered columns do not matter,
        // but each looked-up name must still be present in the table.
        SqlStatement _stmt = db.prepare("SELECT * FROM elr_shots WHERE shooter_id = ?");
        try {
            // Placeholder positions count from 1, so this fills the first and only question mark.
            // The column reads later count from 0, a different numbering.
            _stmt.bindLong(1, j);
            // Column positions are resolved once, before the first step, so the loop reads each
            // row by integer position instead of looking up names for every row.
            int idxId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
            int idxShooterId = CursorUtil.getColumnIndexOrThrow(_stmt, "shooter_id");
            int idxElrTargetId = CursorUtil.getColumnIndexOrThrow(_stmt, "elr_target_id");
            int idxShotNumber = CursorUtil.getColumnIndexOrThrow(_stmt, "shot_number");
            int idxImpactNumber = CursorUtil.getColumnIndexOrThrow(_stmt, "impact_number");
            int idxResult = CursorUtil.getColumnIndexOrThrow(_stmt, "result");
            int idxPointsAwarded = CursorUtil.getColumnIndexOrThrow(_stmt, "points_awarded");
            int idxDeviceId = CursorUtil.getColumnIndexOrThrow(_stmt, "device_id");
            int idxRecordedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "recorded_at");
            int idxSyncedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "synced_at");
            int idxCloudSynced = CursorUtil.getColumnIndexOrThrow(_stmt, "cloud_synced");
            int idxHubSynced = CursorUtil.getColumnIndexOrThrow(_stmt, "hub_synced");
            int idxCloudId = CursorUtil.getColumnIndexOrThrow(_stmt, "cloud_id");
            // Rows are appended in the order step returns them. When no row matches, the list
            // stays empty and is still returned.
            ArrayList _collection = new ArrayList();
            // step moves to the next result row and returns false once the rows run out, which
            // ends the loop. Each pass builds exactly one ElrShot.
            while (_stmt.step()) {
                ElrShot _item;
                long _tmpId = _stmt.getLong(idxId);
                long _tmpShooterId = _stmt.getLong(idxShooterId);
                long _tmpElrTargetId = _stmt.getLong(idxElrTargetId);
                // shot_number is read as a 64-bit integer and narrowed to int. Values outside the
                // int range wrap: 2147483648 would read as -2147483648.
                int _tmpShotNumber = (int) _stmt.getLong(idxShotNumber);
                Integer _tmpImpactNumber;
                // impact_number may be NULL, so isNull is checked before reading. A SQL NULL
                // becomes a null Integer, kept distinct from a stored 0, instead of whatever the
                // primitive getter would return for it.
                if (_stmt.isNull(idxImpactNumber)) {
                    _tmpImpactNumber = null;
                } else {
                    _tmpImpactNumber = (int) _stmt.getLong(idxImpactNumber);
                }
                // result is read with no isNull check, and so is points_awarded just below as a
                // double. The code therefore expects both columns to hold a value in every shot
                // row.
                String _tmpResult = _stmt.getText(idxResult);
                double _tmpPointsAwarded = _stmt.getDouble(idxPointsAwarded);
                String _tmpDeviceId;
                if (_stmt.isNull(idxDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _stmt.getText(idxDeviceId);
                }
                String _tmpRecordedAt;
                // recorded_at and synced_at are optional text values, each null-checked on its
                // own. The code reads them separately from the cloud_synced and hub_synced flags
                // and does not compare any of them with one another.
                if (_stmt.isNull(idxRecordedAt)) {
                    _tmpRecordedAt = null;
                } else {
                    _tmpRecordedAt = _stmt.getText(idxRecordedAt);
                }
                String _tmpSyncedAt;
                if (_stmt.isNull(idxSyncedAt)) {
                    _tmpSyncedAt = null;
                } else {
                    _tmpSyncedAt = _stmt.getText(idxSyncedAt);
                }
                // Integer flags become booleans by narrowing to int and comparing with zero: 1
                // gives true, 0 gives false, and any other nonzero value, such as 2, also gives
                // true.
                boolean _tmpCloudSynced = (int) _stmt.getLong(idxCloudSynced) != 0;
                boolean _tmpHubSynced = (int) _stmt.getLong(idxHubSynced) != 0;
                Long _tmpCloudId;
                if (_stmt.isNull(idxCloudId)) {
                    _tmpCloudId = null;
                } else {
                    _tmpCloudId = _stmt.getLong(idxCloudId);
                }
                // The thirteen values go to the ElrShot constructor by position. The order of
                // columns in the query does not matter, but swapping two same-typed arguments,
                // such as the text fields recorded_at and synced_at, would still compile and would
                // store each value in the wrong field.
                _item = new ElrShot(_tmpId, _tmpShooterId, _tmpElrTargetId, _tmpShotNumber, _tmpImpactNumber, _tmpResult, _tmpPointsAwarded, _tmpDeviceId, _tmpRecordedAt, _tmpSyncedAt, _tmpCloudSynced, _tmpHubSynced, _tmpCloudId);
                _collection.add(_item);
            }
            // The return happens inside try, so the finally block closes the statement after the
            // list is complete and before control reaches the caller.
            return _collection;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Handles code 14. Returns the gongs of one target set as an ArrayList of Gong, sorted by
     * their number column. A target set with no gongs gives an empty list. Gongs that share a
     * number come out in an order the query does not fix.
     */
    private final Object loadGongsForTargetSet(Object obj) throws Exception {
        long j = this.id;
        SqlDatabase db = (SqlDatabase) obj;
        db.getClass();
        SqlStatement _stmt = db.prepare("SELECT * FROM gongs WHERE target_set_id = ? ORDER BY number");
        try {
            _stmt.bindLong(1, j);
            int idxId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
            int idxTargetSetId = CursorUtil.getColumnIndexOrThrow(_stmt, "target_set_id");
            int idxNumber = CursorUtil.getColumnIndexOrThrow(_stmt, "number");
            int idxLabel = CursorUtil.getColumnIndexOrThrow(_stmt, "label");
            int idxMultiplier = CursorUtil.getColumnIndexOrThrow(_stmt, "multiplier");
            int idxCloudId = CursorUtil.getColumnIndexOrThrow(_stmt, "cloud_id");
            ArrayList _collection = new ArrayList();
            while (_stmt.step()) {
                Gong _item;
                long _tmpId = _stmt.getLong(idxId);
                long _tmpTargetSetId = _stmt.getLong(idxTargetSetId);
                // The gong number is narrowed from a 64-bit read to int, the same way shot numbers
                // are.
                int _tmpNumber = (int) _stmt.getLong(idxNumber);
                String _tmpLabel;
                // label is optional; a NULL label becomes a null String, kept distinct from an
                // empty string.
                if (_stmt.isNull(idxLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _stmt.getText(idxLabel);
                }
                // multiplier is read as a double with no null check, so every gong row is expected
                // to hold one.
                double _tmpMultiplier = _stmt.getDouble(idxMultiplier);
                Long _tmpCloudId;
                if (_stmt.isNull(idxCloudId)) {
                    _tmpCloudId = null;
                } else {
                    _tmpCloudId = _stmt.getLong(idxCloudId);
                }
                _item = new Gong(_tmpId, _tmpTargetSetId, _tmpNumber, _tmpLabel, _tmpMultiplier, _tmpCloudId);
                _collection.add(_item);
            }
            return _collection;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Handles code 15. Collects the gongs of every target set that belongs to the match, joining
     * gongs to target_sets through target_set_id. Rows are grouped by the target set's sort_order
     * and, within a set, by gong number: gongs 1, 2 and 3 of a set with sort_order 1 come before
     * any gong of a set with sort_order 2. The inner join drops gongs whose target_set_id matches
     * no target set.
     */
    private final Object loadGongsForMatch(Object obj) throws Exception {
        long j = this.id;
        SqlDatabase db = (SqlDatabase) obj;
        db.getClass();
        // Selecting only g.* limits the result to the gongs table's columns. Because of that, the
        // lookups for id and number below find the gong's columns, not the target set's id, which
        // the join would otherwise also put in the result.
        SqlStatement _stmt = db.prepare("\n" +
                "        SELECT g.* FROM gongs g\n" +
                "        INNER JOIN target_sets ts ON g.target_set_id = ts.id\n" +
                "        WHERE ts.match_id = ?\n" +
                "        ORDER BY ts.sort_order, g.number\n" +
                "    ");
        try {
            _stmt.bindLong(1, j);
            // This mapping matches loadGongsForTargetSet column for column, so a change to the
            // Gong constructor or to the gongs columns affects both methods.
            int idxId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
            int idxTargetSetId = CursorUtil.getColumnIndexOrThrow(_stmt, "target_set_id");
            int idxNumber = CursorUtil.getColumnIndexOrThrow(_stmt, "number");
            int idxLabel = CursorUtil.getColumnIndexOrThrow(_stmt, "label");
            int idxMultiplier = CursorUtil.getColumnIndexOrThrow(_stmt, "multiplier");
            int idxCloudId = CursorUtil.getColumnIndexOrThrow(_stmt, "cloud_id");
            ArrayList _collection = new ArrayList();
            while (_stmt.step()) {
                Gong _item;
                long _tmpId = _stmt.getLong(idxId);
                long _tmpTargetSetId = _stmt.getLong(idxTargetSetId);
                int _tmpNumber = (int) _stmt.getLong(idxNumber);
                String _tmpLabel;
                if (_stmt.isNull(idxLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _stmt.getText(idxLabel);
                }
                double _tmpMultiplier = _stmt.getDouble(idxMultiplier);
                Long _tmpCloudId;
                if (_stmt.isNull(idxCloudId)) {
                    _tmpCloudId = null;
                } else {
                    _tmpCloudId = _stmt.getLong(idxCloudId);
                }
                _item = new Gong(_tmpId, _tmpTargetSetId, _tmpNumber, _tmpLabel, _tmpMultiplier, _tmpCloudId);
                _collection.add(_item);
            }
            return _collection;
        } finally {
            _stmt.close();
        }
    }


    /**
     * Handles code 19. Counts the side_bet_shooters rows for the match and returns the count as a
     * boxed Integer, after narrowing the 64-bit COUNT result to int.
     */
    private final Object countSideBetShooters(Object obj) throws Exception {
        long j = this.id;
        SqlDatabase db = (SqlDatabase) obj;
        db.getClass();
        SqlStatement _stmt = db.prepare("SELECT COUNT(*) FROM side_bet_shooters WHERE match_id = ?");
        try {
            _stmt.bindLong(1, j);
            int _tmp;
            // An aggregate without GROUP BY returns one row even when nothing matches, so step
            // normally succeeds and reads 0. The else branch supplies 0 if no row comes back at
            // all.
            if (_stmt.step()) {
                // Position 0 is the only column, the COUNT(*) value, so no name lookup is needed.
                _tmp = (int) _stmt.getLong(0);
            } else {
                _tmp = 0;
            }
            return _tmp;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Handles code 17. Deletes the matches row whose id equals the key and returns Unit.INSTANCE
     * however many rows were removed, so a missing id cannot be told apart from a successful
     * delete. The statement names only the matches table and deletes nothing from any other table
     * itself.
     */
    private final Object deleteMatch(Object obj) throws Exception {
        long j = this.id;
        SqlDatabase db = (SqlDatabase) obj;
        db.getClass();
        SqlStatement _stmt = db.prepare("DELETE FROM matches WHERE id = ?");
        try {
            _stmt.bindLong(1, j);
            // A single step runs the DELETE. Its boolean result is ignored, because a statement
            // that changes data produces no rows to read.
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Handles code 18. Returns the side-bet sync queue entries for the match as SideBetSyncEntry
     * objects, smallest queued_at first, so a caller that walks the list in order handles entries
     * in the order they were queued. An empty queue gives an empty list.
     */
    private final Object loadSideBetSyncQueue(Object obj) throws Exception {
        long j = this.id;
        SqlDatabase db = (SqlDatabase) obj;
        db.getClass();
        SqlStatement _stmt = db.prepare("SELECT * FROM side_bet_sync_queue WHERE match_id = ? ORDER BY queued_at ASC");
        try {
            _stmt.bindLong(1, j);
            int idxId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
            int idxMatchId = CursorUtil.getColumnIndexOrThrow(_stmt, "match_id");
            int idxShooterId = CursorUtil.getColumnIndexOrThrow(_stmt, "shooter_id");
            int idxDesiredIn = CursorUtil.getColumnIndexOrThrow(_stmt, "desired_in");
            int idxQueuedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "queued_at");
            ArrayList _collection = new ArrayList();
            while (_stmt.step()) {
                SideBetSyncEntry _item;
                long _tmpId = _stmt.getLong(idxId);
                long _tmpMatchId = _stmt.getLong(idxMatchId);
                long _tmpShooterId = _stmt.getLong(idxShooterId);
                // desired_in is stored as an integer and becomes a boolean by the same nonzero
                // test used for the other flags.
                boolean _tmpDesiredIn = (int) _stmt.getLong(idxDesiredIn) != 0;
                // queued_at is read as a long, not as text as the shot and score timestamps are,
                // so the ascending order in the query compares numbers.
                long _tmpQueuedAt = _stmt.getLong(idxQueuedAt);
                _item = new SideBetSyncEntry(_tmpId, _tmpMatchId, _tmpShooterId, _tmpDesiredIn, _tmpQueuedAt);
                _collection.add(_item);
            }
            return _collection;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Handles code 20. Removes one queue row by the row's own id, not by match. That is the id
     * field of a SideBetSyncEntry returned by code 18, so an entry read there can be deleted here.
     * Returns Unit.INSTANCE whether or not a row matched.
     */
    private final Object deleteSideBetSyncEntry(Object obj) throws Exception {
        long j = this.id;
        SqlDatabase db = (SqlDatabase) obj;
        db.getClass();
        SqlStatement _stmt = db.prepare("DELETE FROM side_bet_sync_queue WHERE id = ?");
        try {
            _stmt.bindLong(1, j);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Handles code 21. Looks up the match whose hub_remote_match_id equals the key and returns it,
     * or null when there is none. LIMIT 1 lets the database stop at the first hit. There is no
     * ORDER BY, so if several matches shared the value, which of them comes back is not fixed.
     */
    private final Object findMatchByHubRemoteId(Object obj) throws Exception {
        long j = this.id;
        SqlDatabase db = (SqlDatabase) obj;
        db.getClass();
        SqlStatement _stmt = db.prepare("SELECT * FROM matches WHERE hub_remote_match_id = ? LIMIT 1");
        try {
            _stmt.bindLong(1, j);
            int idxId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
            int idxName = CursorUtil.getColumnIndexOrThrow(_stmt, "name");
            int idxDate = CursorUtil.getColumnIndexOrThrow(_stmt, "date");
            int idxLocation = CursorUtil.getColumnIndexOrThrow(_stmt, "location");
            int idxStatus = CursorUtil.getColumnIndexOrThrow(_stmt, "status");
            int idxScoringType = CursorUtil.getColumnIndexOrThrow(_stmt, "scoring_type");
            int idxAlrhaClass = CursorUtil.getColumnIndexOrThrow(_stmt, "alrha_class");
            int idxSideBetEnabled = CursorUtil.getColumnIndexOrThrow(_stmt, "side_bet_enabled");
            int idxRoyalFlushEnabled = CursorUtil.getColumnIndexOrThrow(_stmt, "royal_flush_enabled");
            int idxConcurrentRelays = CursorUtil.getColumnIndexOrThrow(_stmt, "concurrent_relays");
            int idxElrDistanceBasedScoring = CursorUtil.getColumnIndexOrThrow(_stmt, "elr_distance_based_scoring");
            int idxElrEngagementMode = CursorUtil.getColumnIndexOrThrow(_stmt, "elr_engagement_mode");
            int idxElrTeamTimeLimitSeconds = CursorUtil.getColumnIndexOrThrow(_stmt, "elr_team_time_limit_seconds");
            int idxAlternateScoring = CursorUtil.getColumnIndexOrThrow(_stmt, "alternate_scoring");
            int idxNotes = CursorUtil.getColumnIndexOrThrow(_stmt, "notes");
            int idxCloudId = CursorUtil.getColumnIndexOrThrow(_stmt, "cloud_id");
            int idxHubRemoteMatchId = CursorUtil.getColumnIndexOrThrow(_stmt, "hub_remote_match_id");
            int idxHubServerIp = CursorUtil.getColumnIndexOrThrow(_stmt, "hub_server_ip");
            int idxSyncedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "synced_at");
            int idxLastCloudPullAt = CursorUtil.getColumnIndexOrThrow(_stmt, "last_cloud_pull_at");
            int idxLastHubPullAt = CursorUtil.getColumnIndexOrThrow(_stmt, "last_hub_pull_at");
            int idxCloudUpdatedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "cloud_updated_at");
            int idxCorrectionsPin = CursorUtil.getColumnIndexOrThrow(_stmt, "corrections_pin");
            int idxLastUsedMode = CursorUtil.getColumnIndexOrThrow(_stmt, "last_used_mode");
            Match result;
            // Only one step is taken, so at most one row is mapped. No row yields null, and
            // callers of code 21 have to handle that.
            if (_stmt.step()) {
                long _tmpId = _stmt.getLong(idxId);
                // name, status, scoring_type and elr_engagement_mode are read with no null check,
                // so these columns are expected to hold text in every match row.
                String _tmpName = _stmt.getText(idxName);
                String _tmpDate;
                if (_stmt.isNull(idxDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _stmt.getText(idxDate);
                }
                String _tmpLocation;
                if (_stmt.isNull(idxLocation)) {
                    _tmpLocation = null;
                } else {
                    _tmpLocation = _stmt.getText(idxLocation);
                }
                String _tmpStatus = _stmt.getText(idxStatus);
                String _tmpScoringType = _stmt.getText(idxScoringType);
                String _tmpAlrhaClass;
                if (_stmt.isNull(idxAlrhaClass)) {
                    _tmpAlrhaClass = null;
                } else {
                    _tmpAlrhaClass = _stmt.getText(idxAlrhaClass);
                }
                // side_bet_enabled, royal_flush_enabled, elr_distance_based_scoring and
                // alternate_scoring all go through the same nonzero test: a stored 1 or 2 both
                // read as true.
                boolean _tmpSideBetEnabled = (int) _stmt.getLong(idxSideBetEnabled) != 0;
                boolean _tmpRoyalFlushEnabled = (int) _stmt.getLong(idxRoyalFlushEnabled) != 0;
                // concurrent_relays is required and narrowed to int, so a NULL here is not turned
                // into a Java null the way the optional columns are.
                int _tmpConcurrentRelays = (int) _stmt.getLong(idxConcurrentRelays);
                boolean _tmpElrDistanceBasedScoring = (int) _stmt.getLong(idxElrDistanceBasedScoring) != 0;
                String _tmpElrEngagementMode = _stmt.getText(idxElrEngagementMode);
                // The team time limit is optional: a NULL gives a null Integer, while a stored 0
                // stays 0, so the two cases remain distinct for the code that reads the Match.
                Integer _tmpElrTeamTimeLimitSeconds;
                if (_stmt.isNull(idxElrTeamTimeLimitSeconds)) {
                    _tmpElrTeamTimeLimitSeconds = null;
                } else {
                    _tmpElrTeamTimeLimitSeconds = (int) _stmt.getLong(idxElrTeamTimeLimitSeconds);
                }
                boolean _tmpAlternateScoring = (int) _stmt.getLong(idxAlternateScoring) != 0;
                String _tmpNotes;
                if (_stmt.isNull(idxNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _stmt.getText(idxNotes);
                }
                Long _tmpCloudId;
                if (_stmt.isNull(idxCloudId)) {
                    _tmpCloudId = null;
                } else {
                    _tmpCloudId = _stmt.getLong(idxCloudId);
                }
                // In SQL a NULL never compares equal to the bound value, so any row this query
                // returns has a non-null hub_remote_match_id equal to the key. The isNull check
                // still covers the general mapping.
                Long _tmpHubRemoteMatchId;
                if (_stmt.isNull(idxHubRemoteMatchId)) {
                    _tmpHubRemoteMatchId = null;
                } else {
                    _tmpHubRemoteMatchId = _stmt.getLong(idxHubRemoteMatchId);
                }
                // hub_server_ip and the columns after it are optional text. Each one is
                // null-checked on its own, so a match can carry any mix of these values.
                String _tmpHubServerIp;
                if (_stmt.isNull(idxHubServerIp)) {
                    _tmpHubServerIp = null;
                } else {
                    _tmpHubServerIp = _stmt.getText(idxHubServerIp);
                }
                String _tmpSyncedAt;
                if (_stmt.isNull(idxSyncedAt)) {
                    _tmpSyncedAt = null;
                } else {
                    _tmpSyncedAt = _stmt.getText(idxSyncedAt);
                }
                String _tmpLastCloudPullAt;
                if (_stmt.isNull(idxLastCloudPullAt)) {
                    _tmpLastCloudPullAt = null;
                } else {
                    _tmpLastCloudPullAt = _stmt.getText(idxLastCloudPullAt);
                }
                String _tmpLastHubPullAt;
                if (_stmt.isNull(idxLastHubPullAt)) {
                    _tmpLastHubPullAt = null;
                } else {
                    _tmpLastHubPullAt = _stmt.getText(idxLastHubPullAt);
                }
                String _tmpCloudUpdatedAt;
                if (_stmt.isNull(idxCloudUpdatedAt)) {
                    _tmpCloudUpdatedAt = null;
                } else {
                    _tmpCloudUpdatedAt = _stmt.getText(idxCloudUpdatedAt);
                }
                String _tmpCorrectionsPin;
                if (_stmt.isNull(idxCorrectionsPin)) {
                    _tmpCorrectionsPin = null;
                } else {
                    _tmpCorrectionsPin = _stmt.getText(idxCorrectionsPin);
                }
                String _tmpLastUsedMode;
                if (_stmt.isNull(idxLastUsedMode)) {
                    _tmpLastUsedMode = null;
                } else {
                    _tmpLastUsedMode = _stmt.getText(idxLastUsedMode);
                }
                // Twenty-four values go to the Match constructor by position. Seven String
                // arguments in a row, from hub_server_ip through last_used_mode, mean that
                // swapping two of them would compile and would store each value in the wrong
                // field.
                result = new Match(_tmpId, _tmpName, _tmpDate, _tmpLocation, _tmpStatus, _tmpScoringType, _tmpAlrhaClass, _tmpSideBetEnabled, _tmpRoyalFlushEnabled, _tmpConcurrentRelays, _tmpElrDistanceBasedScoring, _tmpElrEngagementMode, _tmpElrTeamTimeLimitSeconds, _tmpAlternateScoring, _tmpNotes, _tmpCloudId, _tmpHubRemoteMatchId, _tmpHubServerIp, _tmpSyncedAt, _tmpLastCloudPullAt, _tmpLastHubPullAt, _tmpCloudUpdatedAt, _tmpCorrectionsPin, _tmpLastUsedMode);
            } else {
                result = null;
            }
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Handles code 23. Loads the match whose id equals the key, or returns null. The
     * column-to-Match mapping is the same as in the hub-remote-id and cloud-id lookups and only
     * the WHERE clause differs, so any change to the Match constructor or to the matches columns
     * has to be copied into all three.
     */
    private final Object findMatchById(Object obj) throws Exception {
        long j = this.id;
        SqlDatabase db = (SqlDatabase) obj;
        db.getClass();
        // There is no LIMIT here, but only one row is read below, so any further rows are left
        // unread.
        SqlStatement _stmt = db.prepare("SELECT * FROM matches WHERE id = ?");
        try {
            _stmt.bindLong(1, j);
            int idxId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
            int idxName = CursorUtil.getColumnIndexOrThrow(_stmt, "name");
            int idxDate = CursorUtil.getColumnIndexOrThrow(_stmt, "date");
            int idxLocation = CursorUtil.getColumnIndexOrThrow(_stmt, "location");
            int idxStatus = CursorUtil.getColumnIndexOrThrow(_stmt, "status");
            int idxScoringType = CursorUtil.getColumnIndexOrThrow(_stmt, "scoring_type");
            int idxAlrhaClass = CursorUtil.getColumnIndexOrThrow(_stmt, "alrha_class");
            int idxSideBetEnabled = CursorUtil.getColumnIndexOrThrow(_stmt, "side_bet_enabled");
            int idxRoyalFlushEnabled = CursorUtil.getColumnIndexOrThrow(_stmt, "royal_flush_enabled");
            int idxConcurrentRelays = CursorUtil.getColumnIndexOrThrow(_stmt, "concurrent_relays");
            int idxElrDistanceBasedScoring = CursorUtil.getColumnIndexOrThrow(_stmt, "elr_distance_based_scoring");
            int idxElrEngagementMode = CursorUtil.getColumnIndexOrThrow(_stmt, "elr_engagement_mode");
            int idxElrTeamTimeLimitSeconds = CursorUtil.getColumnIndexOrThrow(_stmt, "elr_team_time_limit_seconds");
            int idxAlternateScoring = CursorUtil.getColumnIndexOrThrow(_stmt, "alternate_scoring");
            int idxNotes = CursorUtil.getColumnIndexOrThrow(_stmt, "notes");
            int idxCloudId = CursorUtil.getColumnIndexOrThrow(_stmt, "cloud_id");
            int idxHubRemoteMatchId = CursorUtil.getColumnIndexOrThrow(_stmt, "hub_remote_match_id");
            int idxHubServerIp = CursorUtil.getColumnIndexOrThrow(_stmt, "hub_server_ip");
            int idxSyncedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "synced_at");
            int idxLastCloudPullAt = CursorUtil.getColumnIndexOrThrow(_stmt, "last_cloud_pull_at");
            int idxLastHubPullAt = CursorUtil.getColumnIndexOrThrow(_stmt, "last_hub_pull_at");
            int idxCloudUpdatedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "cloud_updated_at");
            int idxCorrectionsPin = CursorUtil.getColumnIndexOrThrow(_stmt, "corrections_pin");
            int idxLastUsedMode = CursorUtil.getColumnIndexOrThrow(_stmt, "last_used_mode");
            Match result;
            // A single step maps at most one row. Without it the column reads below would have no
            // current row to read from.
            if (_stmt.step()) {
                long _tmpId = _stmt.getLong(idxId);
                String _tmpName = _stmt.getText(idxName);
                String _tmpDate;
                if (_stmt.isNull(idxDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _stmt.getText(idxDate);
                }
                String _tmpLocation;
                if (_stmt.isNull(idxLocation)) {
                    _tmpLocation = null;
                } else {
                    _tmpLocation = _stmt.getText(idxLocation);
                }
                String _tmpStatus = _stmt.getText(idxStatus);
                String _tmpScoringType = _stmt.getText(idxScoringType);
                String _tmpAlrhaClass;
                if (_stmt.isNull(idxAlrhaClass)) {
                    _tmpAlrhaClass = null;
                } else {
                    _tmpAlrhaClass = _stmt.getText(idxAlrhaClass);
                }
                boolean _tmpSideBetEnabled = (int) _stmt.getLong(idxSideBetEnabled) != 0;
                boolean _tmpRoyalFlushEnabled = (int) _stmt.getLong(idxRoyalFlushEnabled) != 0;
                int _tmpConcurrentRelays = (int) _stmt.getLong(idxConcurrentRelays);
                boolean _tmpElrDistanceBasedScoring = (int) _stmt.getLong(idxElrDistanceBasedScoring) != 0;
                String _tmpElrEngagementMode = _stmt.getText(idxElrEngagementMode);
                Integer _tmpElrTeamTimeLimitSeconds;
                if (_stmt.isNull(idxElrTeamTimeLimitSeconds)) {
                    _tmpElrTeamTimeLimitSeconds = null;
                } else {
                    _tmpElrTeamTimeLimitSeconds = (int) _stmt.getLong(idxElrTeamTimeLimitSeconds);
                }
                boolean _tmpAlternateScoring = (int) _stmt.getLong(idxAlternateScoring) != 0;
                String _tmpNotes;
                if (_stmt.isNull(idxNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _stmt.getText(idxNotes);
                }
                Long _tmpCloudId;
                if (_stmt.isNull(idxCloudId)) {
                    _tmpCloudId = null;
                } else {
                    _tmpCloudId = _stmt.getLong(idxCloudId);
                }
                Long _tmpHubRemoteMatchId;
                if (_stmt.isNull(idxHubRemoteMatchId)) {
                    _tmpHubRemoteMatchId = null;
                } else {
                    _tmpHubRemoteMatchId = _stmt.getLong(idxHubRemoteMatchId);
                }
                String _tmpHubServerIp;
                if (_stmt.isNull(idxHubServerIp)) {
                    _tmpHubServerIp = null;
                } else {
                    _tmpHubServerIp = _stmt.getText(idxHubServerIp);
                }
                String _tmpSyncedAt;
                if (_stmt.isNull(idxSyncedAt)) {
                    _tmpSyncedAt = null;
                } else {
                    _tmpSyncedAt = _stmt.getText(idxSyncedAt);
                }
                String _tmpLastCloudPullAt;
                if (_stmt.isNull(idxLastCloudPullAt)) {
                    _tmpLastCloudPullAt = null;
                } else {
                    _tmpLastCloudPullAt = _stmt.getText(idxLastCloudPullAt);
                }
                String _tmpLastHubPullAt;
                if (_stmt.isNull(idxLastHubPullAt)) {
                    _tmpLastHubPullAt = null;
                } else {
                    _tmpLastHubPullAt = _stmt.getText(idxLastHubPullAt);
                }
                String _tmpCloudUpdatedAt;
                if (_stmt.isNull(idxCloudUpdatedAt)) {
                    _tmpCloudUpdatedAt = null;
                } else {
                    _tmpCloudUpdatedAt = _stmt.getText(idxCloudUpdatedAt);
                }
                String _tmpCorrectionsPin;
                if (_stmt.isNull(idxCorrectionsPin)) {
                    _tmpCorrectionsPin = null;
                } else {
                    _tmpCorrectionsPin = _stmt.getText(idxCorrectionsPin);
                }
                String _tmpLastUsedMode;
                if (_stmt.isNull(idxLastUsedMode)) {
                    _tmpLastUsedMode = null;
                } else {
                    _tmpLastUsedMode = _stmt.getText(idxLastUsedMode);
                }
                result = new Match(_tmpId, _tmpName, _tmpDate, _tmpLocation, _tmpStatus, _tmpScoringType, _tmpAlrhaClass, _tmpSideBetEnabled, _tmpRoyalFlushEnabled, _tmpConcurrentRelays, _tmpElrDistanceBasedScoring, _tmpElrEngagementMode, _tmpElrTeamTimeLimitSeconds, _tmpAlternateScoring, _tmpNotes, _tmpCloudId, _tmpHubRemoteMatchId, _tmpHubServerIp, _tmpSyncedAt, _tmpLastCloudPullAt, _tmpLastHubPullAt, _tmpCloudUpdatedAt, _tmpCorrectionsPin, _tmpLastUsedMode);
            } else {
                result = null;
            }
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Handles code 22. Looks up a match by cloud_id. A match whose cloud_id is NULL can never be
     * returned, because NULL does not compare equal to the bound value. With no ORDER BY and no
     * LIMIT, if two matches shared a cloud_id, the one returned would be whichever row the
     * database produced first.
     */
    private final Object findMatchByCloudId(Object obj) throws Exception {
        long j = this.id;
        SqlDatabase db = (SqlDatabase) obj;
        db.getClass();
        SqlStatement _stmt = db.prepare("SELECT * FROM matches WHERE cloud_id = ?");
        try {
            _stmt.bindLong(1, j);
            int idxId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
            int idxName = CursorUtil.getColumnIndexOrThrow(_stmt, "name");
            int idxDate = CursorUtil.getColumnIndexOrThrow(_stmt, "date");
            int idxLocation = CursorUtil.getColumnIndexOrThrow(_stmt, "location");
            int idxStatus = CursorUtil.getColumnIndexOrThrow(_stmt, "status");
            int idxScoringType = CursorUtil.getColumnIndexOrThrow(_stmt, "scoring_type");
            int idxAlrhaClass = CursorUtil.getColumnIndexOrThrow(_stmt, "alrha_class");
            int idxSideBetEnabled = CursorUtil.getColumnIndexOrThrow(_stmt, "side_bet_enabled");
            int idxRoyalFlushEnabled = CursorUtil.getColumnIndexOrThrow(_stmt, "royal_flush_enabled");
            int idxConcurrentRelays = CursorUtil.getColumnIndexOrThrow(_stmt, "concurrent_relays");
            int idxElrDistanceBasedScoring = CursorUtil.getColumnIndexOrThrow(_stmt, "elr_distance_based_scoring");
            int idxElrEngagementMode = CursorUtil.getColumnIndexOrThrow(_stmt, "elr_engagement_mode");
            int idxElrTeamTimeLimitSeconds = CursorUtil.getColumnIndexOrThrow(_stmt, "elr_team_time_limit_seconds");
            int idxAlternateScoring = CursorUtil.getColumnIndexOrThrow(_stmt, "alternate_scoring");
            int idxNotes = CursorUtil.getColumnIndexOrThrow(_stmt, "notes");
            int idxCloudId = CursorUtil.getColumnIndexOrThrow(_stmt, "cloud_id");
            int idxHubRemoteMatchId = CursorUtil.getColumnIndexOrThrow(_stmt, "hub_remote_match_id");
            int idxHubServerIp = CursorUtil.getColumnIndexOrThrow(_stmt, "hub_server_ip");
            int idxSyncedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "synced_at");
            int idxLastCloudPullAt = CursorUtil.getColumnIndexOrThrow(_stmt, "last_cloud_pull_at");
            int idxLastHubPullAt = CursorUtil.getColumnIndexOrThrow(_stmt, "last_hub_pull_at");
            int idxCloudUpdatedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "cloud_updated_at");
            int idxCorrectionsPin = CursorUtil.getColumnIndexOrThrow(_stmt, "corrections_pin");
            int idxLastUsedMode = CursorUtil.getColumnIndexOrThrow(_stmt, "last_used_mode");
            Match result;
            if (_stmt.step()) {
                long _tmpId = _stmt.getLong(idxId);
                String _tmpName = _stmt.getText(idxName);
                String _tmpDate;
                if (_stmt.isNull(idxDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _stmt.getText(idxDate);
                }
                String _tmpLocation;
                if (_stmt.isNull(idxLocation)) {
                    _tmpLocation = null;
                } else {
                    _tmpLocation = _stmt.getText(idxLocation);
                }
                String _tmpStatus = _stmt.getText(idxStatus);
                String _tmpScoringType = _stmt.getText(idxScoringType);
                String _tmpAlrhaClass;
                if (_stmt.isNull(idxAlrhaClass)) {
                    _tmpAlrhaClass = null;
                } else {
                    _tmpAlrhaClass = _stmt.getText(idxAlrhaClass);
                }
                boolean _tmpSideBetEnabled = (int) _stmt.getLong(idxSideBetEnabled) != 0;
                boolean _tmpRoyalFlushEnabled = (int) _stmt.getLong(idxRoyalFlushEnabled) != 0;
                int _tmpConcurrentRelays = (int) _stmt.getLong(idxConcurrentRelays);
                boolean _tmpElrDistanceBasedScoring = (int) _stmt.getLong(idxElrDistanceBasedScoring) != 0;
                String _tmpElrEngagementMode = _stmt.getText(idxElrEngagementMode);
                Integer _tmpElrTeamTimeLimitSeconds;
                if (_stmt.isNull(idxElrTeamTimeLimitSeconds)) {
                    _tmpElrTeamTimeLimitSeconds = null;
                } else {
                    _tmpElrTeamTimeLimitSeconds = (int) _stmt.getLong(idxElrTeamTimeLimitSeconds);
                }
                boolean _tmpAlternateScoring = (int) _stmt.getLong(idxAlternateScoring) != 0;
                String _tmpNotes;
                if (_stmt.isNull(idxNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _stmt.getText(idxNotes);
                }
                // The WHERE clause already required this column to equal the key, so when a row is
                // found this field always holds that same non-null value.
                Long _tmpCloudId;
                if (_stmt.isNull(idxCloudId)) {
                    _tmpCloudId = null;
                } else {
                    _tmpCloudId = _stmt.getLong(idxCloudId);
                }
                Long _tmpHubRemoteMatchId;
                if (_stmt.isNull(idxHubRemoteMatchId)) {
                    _tmpHubRemoteMatchId = null;
                } else {
                    _tmpHubRemoteMatchId = _stmt.getLong(idxHubRemoteMatchId);
                }
                String _tmpHubServerIp;
                if (_stmt.isNull(idxHubServerIp)) {
                    _tmpHubServerIp = null;
                } else {
                    _tmpHubServerIp = _stmt.getText(idxHubServerIp);
                }
                String _tmpSyncedAt;
                if (_stmt.isNull(idxSyncedAt)) {
                    _tmpSyncedAt = null;
                } else {
                    _tmpSyncedAt = _stmt.getText(idxSyncedAt);
                }
                String _tmpLastCloudPullAt;
                if (_stmt.isNull(idxLastCloudPullAt)) {
                    _tmpLastCloudPullAt = null;
                } else {
                    _tmpLastCloudPullAt = _stmt.getText(idxLastCloudPullAt);
                }
                String _tmpLastHubPullAt;
                if (_stmt.isNull(idxLastHubPullAt)) {
                    _tmpLastHubPullAt = null;
                } else {
                    _tmpLastHubPullAt = _stmt.getText(idxLastHubPullAt);
                }
                String _tmpCloudUpdatedAt;
                if (_stmt.isNull(idxCloudUpdatedAt)) {
                    _tmpCloudUpdatedAt = null;
                } else {
                    _tmpCloudUpdatedAt = _stmt.getText(idxCloudUpdatedAt);
                }
                String _tmpCorrectionsPin;
                if (_stmt.isNull(idxCorrectionsPin)) {
                    _tmpCorrectionsPin = null;
                } else {
                    _tmpCorrectionsPin = _stmt.getText(idxCorrectionsPin);
                }
                String _tmpLastUsedMode;
                if (_stmt.isNull(idxLastUsedMode)) {
                    _tmpLastUsedMode = null;
                } else {
                    _tmpLastUsedMode = _stmt.getText(idxLastUsedMode);
                }
                result = new Match(_tmpId, _tmpName, _tmpDate, _tmpLocation, _tmpStatus, _tmpScoringType, _tmpAlrhaClass, _tmpSideBetEnabled, _tmpRoyalFlushEnabled, _tmpConcurrentRelays, _tmpElrDistanceBasedScoring, _tmpElrEngagementMode, _tmpElrTeamTimeLimitSeconds, _tmpAlternateScoring, _tmpNotes, _tmpCloudId, _tmpHubRemoteMatchId, _tmpHubServerIp, _tmpSyncedAt, _tmpLastCloudPullAt, _tmpLastHubPullAt, _tmpCloudUpdatedAt, _tmpCorrectionsPin, _tmpLastUsedMode);
            } else {
                result = null;
            }
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Handles code 24. Returns only the shooter_id values for the match, as an ArrayList of Long,
     * without building whole row objects. If the table lists the same shooter twice for a match,
     * the id appears twice.
     */
    private final Object loadSideBetShooterIds(Object obj) throws Exception {
        long j = this.id;
        SqlDatabase db = (SqlDatabase) obj;
        db.getClass();
        SqlStatement _stmt = db.prepare("SELECT shooter_id FROM side_bet_shooters WHERE match_id = ?");
        try {
            _stmt.bindLong(1, j);
            ArrayList _collection = new ArrayList();
            while (_stmt.step()) {
                // The only selected column is read at position 0 and boxed with Long.valueOf so it
                // can be stored in the list.
                _collection.add(Long.valueOf(_stmt.getLong(0)));
            }
            return _collection;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Handles code 25. Returns the full side_bet_shooters rows for the match as
     * SideBetShooterEntity objects, in an order the query does not fix. An empty match gives an
     * empty list.
     */
    private final Object loadSideBetShooters(Object obj) throws Exception {
        long j = this.id;
        SqlDatabase db = (SqlDatabase) obj;
        db.getClass();
        SqlStatement _stmt = db.prepare("SELECT * FROM side_bet_shooters WHERE match_id = ?");
        try {
            _stmt.bindLong(1, j);
            int idxId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
            int idxMatchId = CursorUtil.getColumnIndexOrThrow(_stmt, "match_id");
            int idxShooterId = CursorUtil.getColumnIndexOrThrow(_stmt, "shooter_id");
            int idxUpdatedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "updated_at");
            int idxSyncedToCloudAt = CursorUtil.getColumnIndexOrThrow(_stmt, "synced_to_cloud_at");
            ArrayList _collection = new ArrayList();
            while (_stmt.step()) {
                SideBetShooterEntity _item;
                long _tmpId = _stmt.getLong(idxId);
                long _tmpMatchId = _stmt.getLong(idxMatchId);
                long _tmpShooterId = _stmt.getLong(idxShooterId);
                // updated_at is read as a plain long with no null check, so every row is expected
                // to hold one.
                long _tmpUpdatedAt = _stmt.getLong(idxUpdatedAt);
                // synced_to_cloud_at is optional: NULL maps to a null Long, kept distinct from a
                // stored 0.
                Long _tmpSyncedToCloudAt;
                if (_stmt.isNull(idxSyncedToCloudAt)) {
                    _tmpSyncedToCloudAt = null;
                } else {
                    _tmpSyncedToCloudAt = _stmt.getLong(idxSyncedToCloudAt);
                }
                _item = new SideBetShooterEntity(_tmpId, _tmpMatchId, _tmpShooterId, _tmpUpdatedAt, _tmpSyncedToCloudAt);
                _collection.add(_item);
            }
            return _collection;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Handles code 27. Scores have no match column of their own, so the query reaches the match
     * through two inner joins: score to shooter by shooter_id, then shooter to squad by squad_id,
     * and finally compares the squad's match_id with the key. A score whose shooter or squad row
     * is missing drops out of the result.
     */
    private final Object loadScoresForMatch(Object obj) throws Exception {
        long j = this.id;
        SqlDatabase db = (SqlDatabase) obj;
        db.getClass();
        // Selecting only sc.* keeps the result to the scores table's columns, so the id,
        // shooter_id and cloud_synced lookups below find the score's columns and not those of the
        // joined tables.
        SqlStatement _stmt = db.prepare("\n" +
                "        SELECT sc.* FROM scores sc\n" +
                "        INNER JOIN shooters sh ON sc.shooter_id = sh.id\n" +
                "        INNER JOIN squads sq ON sh.squad_id = sq.id\n" +
                "        WHERE sq.match_id = ?\n" +
                "    ");
        try {
            _stmt.bindLong(1, j);
            int idxId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
            int idxShooterId = CursorUtil.getColumnIndexOrThrow(_stmt, "shooter_id");
            int idxGongId = CursorUtil.getColumnIndexOrThrow(_stmt, "gong_id");
            int idxIsHit = CursorUtil.getColumnIndexOrThrow(_stmt, "is_hit");
            int idxDeviceId = CursorUtil.getColumnIndexOrThrow(_stmt, "device_id");
            int idxRecordedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "recorded_at");
            int idxSyncedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "synced_at");
            int idxCloudSynced = CursorUtil.getColumnIndexOrThrow(_stmt, "cloud_synced");
            int idxHubSynced = CursorUtil.getColumnIndexOrThrow(_stmt, "hub_synced");
            int idxCloudScoreId = CursorUtil.getColumnIndexOrThrow(_stmt, "cloud_score_id");
            ArrayList _collection = new ArrayList();
            while (_stmt.step()) {
                ScoreEntity _item;
                long _tmpId = _stmt.getLong(idxId);
                long _tmpShooterId = _stmt.getLong(idxShooterId);
                long _tmpGongId = _stmt.getLong(idxGongId);
                // is_hit becomes a boolean by the nonzero test, so a stored 1 reads as a hit and 0
                // as a miss.
                boolean _tmpIsHit = (int) _stmt.getLong(idxIsHit) != 0;
                String _tmpDeviceId;
                if (_stmt.isNull(idxDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _stmt.getText(idxDeviceId);
                }
                String _tmpRecordedAt;
                if (_stmt.isNull(idxRecordedAt)) {
                    _tmpRecordedAt = null;
                } else {
                    _tmpRecordedAt = _stmt.getText(idxRecordedAt);
                }
                String _tmpSyncedAt;
                if (_stmt.isNull(idxSyncedAt)) {
                    _tmpSyncedAt = null;
                } else {
                    _tmpSyncedAt = _stmt.getText(idxSyncedAt);
                }
                boolean _tmpCloudSynced = (int) _stmt.getLong(idxCloudSynced) != 0;
                boolean _tmpHubSynced = (int) _stmt.getLong(idxHubSynced) != 0;
                // In this table the remote key column is named cloud_score_id, not cloud_id as in
                // the other tables, and the name lookup above has to use it.
                Long _tmpCloudScoreId;
                if (_stmt.isNull(idxCloudScoreId)) {
                    _tmpCloudScoreId = null;
                } else {
                    _tmpCloudScoreId = _stmt.getLong(idxCloudScoreId);
                }
                // Ten values go to the ScoreEntity constructor by position. The three optional
                // text fields sit next to one another, so their order has to match the
                // constructor's.
                _item = new ScoreEntity(_tmpId, _tmpShooterId, _tmpGongId, _tmpIsHit, _tmpDeviceId, _tmpRecordedAt, _tmpSyncedAt, _tmpCloudSynced, _tmpHubSynced, _tmpCloudScoreId);
                _collection.add(_item);
            }
            return _collection;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Handles code 26. Counts the match's scores whose cloud_synced equals 0, through the same
     * two-join path as loadScoresForMatch. A stored 1 or 2 is left out of the count, which agrees
     * with the nonzero test that reads those values as true when scores are loaded. A NULL flag is
     * not counted either, because NULL = 0 is not true.
     */
    private final Object countUnsyncedScores(Object obj) throws Exception {
        long j = this.id;
        SqlDatabase db = (SqlDatabase) obj;
        db.getClass();
        SqlStatement _stmt = db.prepare("\n" +
                "        SELECT COUNT(*) FROM scores sc\n" +
                "        INNER JOIN shooters sh ON sc.shooter_id = sh.id\n" +
                "        INNER JOIN squads sq ON sh.squad_id = sq.id\n" +
                "        WHERE sq.match_id = ? AND sc.cloud_synced = 0\n" +
                "    ");
        try {
            _stmt.bindLong(1, j);
            int _tmp;
            // The single aggregate row normally exists even when no score matches, in which case
            // it carries 0. The else branch covers the case where no row comes back.
            if (_stmt.step()) {
                _tmp = (int) _stmt.getLong(0);
            } else {
                _tmp = 0;
            }
            return _tmp;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Handles code 28. Looks up one shooter by id and returns a Shooter, or null when there is
     * none. The column mapping matches the default branch's squad listing column for column, so a
     * change to the Shooter constructor or to the shooters columns affects both.
     */
    private final Object findShooterById(Object obj) throws Exception {
        long j = this.id;
        SqlDatabase db = (SqlDatabase) obj;
        db.getClass();
        SqlStatement _stmt = db.prepare("SELECT * FROM shooters WHERE id = ?");
        try {
            _stmt.bindLong(1, j);
            int idxId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
            int idxSquadId = CursorUtil.getColumnIndexOrThrow(_stmt, "squad_id");
            int idxName = CursorUtil.getColumnIndexOrThrow(_stmt, "name");
            int idxBibNumber = CursorUtil.getColumnIndexOrThrow(_stmt, "bib_number");
            int idxDivisionId = CursorUtil.getColumnIndexOrThrow(_stmt, "division_id");
            int idxTeam = CursorUtil.getColumnIndexOrThrow(_stmt, "team");
            int idxSortOrder = CursorUtil.getColumnIndexOrThrow(_stmt, "sort_order");
            int idxStatus = CursorUtil.getColumnIndexOrThrow(_stmt, "status");
            int idxIsCoached = CursorUtil.getColumnIndexOrThrow(_stmt, "is_coached");
            int idxGongPosition = CursorUtil.getColumnIndexOrThrow(_stmt, "gong_position");
            int idxSharedRifleKey = CursorUtil.getColumnIndexOrThrow(_stmt, "shared_rifle_key");
            int idxAlrhaClass = CursorUtil.getColumnIndexOrThrow(_stmt, "alrha_class");
            int idxCloudId = CursorUtil.getColumnIndexOrThrow(_stmt, "cloud_id");
            Shooter result;
            if (_stmt.step()) {
                long _tmpId = _stmt.getLong(idxId);
                // squad_id is read as a required long; only the columns checked with isNull below
                // can come back as null.
                long _tmpSquadId = _stmt.getLong(idxSquadId);
                String _tmpName = _stmt.getText(idxName);
                String _tmpBibNumber;
                if (_stmt.isNull(idxBibNumber)) {
                    _tmpBibNumber = null;
                } else {
                    _tmpBibNumber = _stmt.getText(idxBibNumber);
                }
                // division_id is optional and becomes a null Long when unset, kept distinct from
                // 0.
                Long _tmpDivisionId;
                if (_stmt.isNull(idxDivisionId)) {
                    _tmpDivisionId = null;
                } else {
                    _tmpDivisionId = _stmt.getLong(idxDivisionId);
                }
                String _tmpTeam;
                if (_stmt.isNull(idxTeam)) {
                    _tmpTeam = null;
                } else {
                    _tmpTeam = _stmt.getText(idxTeam);
                }
                int _tmpSortOrder = (int) _stmt.getLong(idxSortOrder);
                String _tmpStatus = _stmt.getText(idxStatus);
                boolean _tmpIsCoached = (int) _stmt.getLong(idxIsCoached) != 0;
                // gong_position is optional, like impact_number on shots: NULL gives a null
                // Integer, while a stored 0 stays 0.
                Integer _tmpGongPosition;
                if (_stmt.isNull(idxGongPosition)) {
                    _tmpGongPosition = null;
                } else {
                    _tmpGongPosition = (int) _stmt.getLong(idxGongPosition);
                }
                String _tmpSharedRifleKey;
                if (_stmt.isNull(idxSharedRifleKey)) {
                    _tmpSharedRifleKey = null;
                } else {
                    _tmpSharedRifleKey = _stmt.getText(idxSharedRifleKey);
                }
                String _tmpAlrhaClass;
                if (_stmt.isNull(idxAlrhaClass)) {
                    _tmpAlrhaClass = null;
                } else {
                    _tmpAlrhaClass = _stmt.getText(idxAlrhaClass);
                }
                Long _tmpCloudId;
                if (_stmt.isNull(idxCloudId)) {
                    _tmpCloudId = null;
                } else {
                    _tmpCloudId = _stmt.getLong(idxCloudId);
                }
                result = new Shooter(_tmpId, _tmpSquadId, _tmpName, _tmpBibNumber, _tmpDivisionId, _tmpTeam, _tmpSortOrder, _tmpStatus, _tmpIsCoached, _tmpGongPosition, _tmpSharedRifleKey, _tmpAlrhaClass, _tmpCloudId);
            } else {
                result = null;
            }
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Dispatches on type. Codes 3 to 12 and the default run their statements inline, and 13 to 28
     * call the private methods above. Each branch returns or throws from inside its own try, so
     * control never falls from one case into the next. The database argument is passed through
     * untouched; each branch casts it itself.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.type) {
                // Code 3 gives correction log rows for the match, newest performed_at first, the
                // opposite of the oldest-first order of the sync queue in code 18. An empty log
                // gives an empty list.
                case 3: {
                    // This case has its own braces, so its db and _stmt are local to the block.
                    // The cases after it declare variables straight in the switch body, where
                    // names would clash, which is why they use suffixed names such as db_1 and
                    // _stmt_1.
                    SqlDatabase db = (SqlDatabase) obj;
                    db.getClass();
                    SqlStatement _stmt = db.prepare("SELECT * FROM correction_logs WHERE match_id = ? ORDER BY performed_at DESC");
                    try {
                        _stmt.bindLong(1, this.id);
                        int idxId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
                        int idxMatchId = CursorUtil.getColumnIndexOrThrow(_stmt, "match_id");
                        int idxStageId = CursorUtil.getColumnIndexOrThrow(_stmt, "stage_id");
                        int idxShooterId = CursorUtil.getColumnIndexOrThrow(_stmt, "shooter_id");
                        int idxAction = CursorUtil.getColumnIndexOrThrow(_stmt, "action");
                        int idxDetails = CursorUtil.getColumnIndexOrThrow(_stmt, "details");
                        int idxDeviceId = CursorUtil.getColumnIndexOrThrow(_stmt, "device_id");
                        int idxPerformedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "performed_at");
                        int idxCloudSynced = CursorUtil.getColumnIndexOrThrow(_stmt, "cloud_synced");
                        ArrayList _collection = new ArrayList();
                        while (_stmt.step()) {
                            CorrectionLog _item;
                            long _tmpId = _stmt.getLong(idxId);
                            long _tmpMatchId = _stmt.getLong(idxMatchId);
                            // stage_id, shooter_id, action, details and performed_at are all read
                            // with no null check, so every correction log row is expected to carry
                            // them. Only device_id may be absent.
                            long _tmpStageId = _stmt.getLong(idxStageId);
                            long _tmpShooterId = _stmt.getLong(idxShooterId);
                            String _tmpAction = _stmt.getText(idxAction);
                            String _tmpDetails = _stmt.getText(idxDetails);
                            String _tmpDeviceId;
                            if (_stmt.isNull(idxDeviceId)) {
                                _tmpDeviceId = null;
                            } else {
                                _tmpDeviceId = _stmt.getText(idxDeviceId);
                            }
                            String _tmpPerformedAt = _stmt.getText(idxPerformedAt);
                            boolean _tmpCloudSynced = (int) _stmt.getLong(idxCloudSynced) != 0;
                            _item = new CorrectionLog(_tmpId, _tmpMatchId, _tmpStageId, _tmpShooterId, _tmpAction, _tmpDetails, _tmpDeviceId, _tmpPerformedAt, _tmpCloudSynced);
                            _collection.add(_item);
                        }
                        return _collection;
                    } finally {
                        _stmt.close();
                    }
                }
                // Code 4 gives the categories of the match in an order the query does not fix. The
                // name column is required, while slug may be NULL and becomes a null String.
                case 4:
                    SqlDatabase db = (SqlDatabase) obj;
                    db.getClass();
                    SqlStatement _stmt = db.prepare("SELECT * FROM categories WHERE match_id = ?");
                    try {
                        _stmt.bindLong(1, this.id);
                        int idxId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
                        int idxMatchId = CursorUtil.getColumnIndexOrThrow(_stmt, "match_id");
                        int idxName = CursorUtil.getColumnIndexOrThrow(_stmt, "name");
                        int idxSlug = CursorUtil.getColumnIndexOrThrow(_stmt, "slug");
                        ArrayList _collection = new ArrayList();
                        while (_stmt.step()) {
                            Category _item;
                            long _tmpId = _stmt.getLong(idxId);
                            long _tmpMatchId = _stmt.getLong(idxMatchId);
                            String _tmpName = _stmt.getText(idxName);
                            String _tmpSlug;
                            if (_stmt.isNull(idxSlug)) {
                                _tmpSlug = null;
                            } else {
                                _tmpSlug = _stmt.getText(idxSlug);
                            }
                            _item = new Category(_tmpId, _tmpMatchId, _tmpName, _tmpSlug);
                            _collection.add(_item);
                        }
                        return _collection;
                    } finally {
                        _stmt.close();
                    }
                // Code 5 gives the divisions of the match, mapped from three required columns. A
                // match without divisions gives an empty list.
                case 5:
                    SqlDatabase db_1 = (SqlDatabase) obj;
                    db_1.getClass();
                    SqlStatement _stmt_1 = db_1.prepare("SELECT * FROM divisions WHERE match_id = ?");
                    try {
                        _stmt_1.bindLong(1, this.id);
                        int idxId_1 = CursorUtil.getColumnIndexOrThrow(_stmt_1, "id");
                        int idxMatchId_1 = CursorUtil.getColumnIndexOrThrow(_stmt_1, "match_id");
                        int idxName_1 = CursorUtil.getColumnIndexOrThrow(_stmt_1, "name");
                        ArrayList _collection_1 = new ArrayList();
                        while (_stmt_1.step()) {
                            Division _item_1;
                            long _tmpId_1 = _stmt_1.getLong(idxId_1);
                            long _tmpMatchId_1 = _stmt_1.getLong(idxMatchId_1);
                            String _tmpName_1 = _stmt_1.getText(idxName_1);
                            _item_1 = new Division(_tmpId_1, _tmpMatchId_1, _tmpName_1);
                            _collection_1.add(_item_1);
                        }
                        return _collection_1;
                    } finally {
                        _stmt_1.close();
                    }
                // Code 6 gives one division by its own id. The Division is built directly from the
                // reads inside the if, and null is returned when step finds no row. The finally
                // block closes the statement after either return.
                case 6:
                    SqlDatabase db_2 = (SqlDatabase) obj;
                    db_2.getClass();
                    SqlStatement _stmt_2 = db_2.prepare("SELECT * FROM divisions WHERE id = ?");
                    try {
                        _stmt_2.bindLong(1, this.id);
                        int idxId_2 = CursorUtil.getColumnIndexOrThrow(_stmt_2, "id");
                        int idxMatchId_2 = CursorUtil.getColumnIndexOrThrow(_stmt_2, "match_id");
                        int idxName_2 = CursorUtil.getColumnIndexOrThrow(_stmt_2, "name");
                        if (_stmt_2.step()) {
                            return new Division(_stmt_2.getLong(idxId_2), _stmt_2.getLong(idxMatchId_2), _stmt_2.getText(idxName_2));
                        }
                        return null;
                    } finally {
                        _stmt_2.close();
                    }
                // Code 7 gives one elr target by its own id, or null. The mapping is the same as
                // in code 10's per-stage list, so the two branches change together.
                case 7:
                    SqlDatabase db_3 = (SqlDatabase) obj;
                    db_3.getClass();
                    SqlStatement _stmt_3 = db_3.prepare("SELECT * FROM elr_targets WHERE id = ?");
                    try {
                        _stmt_3.bindLong(1, this.id);
                        int idxId_3 = CursorUtil.getColumnIndexOrThrow(_stmt_3, "id");
                        int idxElrStageId = CursorUtil.getColumnIndexOrThrow(_stmt_3, "elr_stage_id");
                        int idxName_3 = CursorUtil.getColumnIndexOrThrow(_stmt_3, "name");
                        int idxDistanceM = CursorUtil.getColumnIndexOrThrow(_stmt_3, "distance_m");
                        int idxBasePoints = CursorUtil.getColumnIndexOrThrow(_stmt_3, "base_points");
                        int idxMaxShots = CursorUtil.getColumnIndexOrThrow(_stmt_3, "max_shots");
                        int idxMustHitToAdvance = CursorUtil.getColumnIndexOrThrow(_stmt_3, "must_hit_to_advance");
                        int idxSortOrder = CursorUtil.getColumnIndexOrThrow(_stmt_3, "sort_order");
                        int idxIsColdBore = CursorUtil.getColumnIndexOrThrow(_stmt_3, "is_cold_bore");
                        int idxAlrhaBlock = CursorUtil.getColumnIndexOrThrow(_stmt_3, "alrha_block");
                        int idxDivisionIds = CursorUtil.getColumnIndexOrThrow(_stmt_3, "division_ids");
                        int idxCloudId = CursorUtil.getColumnIndexOrThrow(_stmt_3, "cloud_id");
                        ElrTarget result_3;
                        if (_stmt_3.step()) {
                            long _tmpId_3 = _stmt_3.getLong(idxId_3);
                            long _tmpElrStageId = _stmt_3.getLong(idxElrStageId);
                            String _tmpName_3 = _stmt_3.getText(idxName_3);
                            // distance_m is narrowed to int and base_points is read as a double.
                            // Neither is null-checked, so both are expected in every target row.
                            int _tmpDistanceM = (int) _stmt_3.getLong(idxDistanceM);
                            double _tmpBasePoints = _stmt_3.getDouble(idxBasePoints);
                            int _tmpMaxShots = (int) _stmt_3.getLong(idxMaxShots);
                            // must_hit_to_advance and is_cold_bore become booleans by the nonzero
                            // test.
                            boolean _tmpMustHitToAdvance = (int) _stmt_3.getLong(idxMustHitToAdvance) != 0;
                            int _tmpSortOrder = (int) _stmt_3.getLong(idxSortOrder);
                            boolean _tmpIsColdBore = (int) _stmt_3.getLong(idxIsColdBore) != 0;
                            String _tmpAlrhaBlock;
                            if (_stmt_3.isNull(idxAlrhaBlock)) {
                                _tmpAlrhaBlock = null;
                            } else {
                                _tmpAlrhaBlock = _stmt_3.getText(idxAlrhaBlock);
                            }
                            // division_ids stays the raw stored text, or null when absent. Nothing
                            // here splits or parses it.
                            String _tmpDivisionIds;
                            if (_stmt_3.isNull(idxDivisionIds)) {
                                _tmpDivisionIds = null;
                            } else {
                                _tmpDivisionIds = _stmt_3.getText(idxDivisionIds);
                            }
                            Long _tmpCloudId_3;
                            if (_stmt_3.isNull(idxCloudId)) {
                                _tmpCloudId_3 = null;
                            } else {
                                _tmpCloudId_3 = _stmt_3.getLong(idxCloudId);
                            }
                            result_3 = new ElrTarget(_tmpId_3, _tmpElrStageId, _tmpName_3, _tmpDistanceM, _tmpBasePoints, _tmpMaxShots, _tmpMustHitToAdvance, _tmpSortOrder, _tmpIsColdBore, _tmpAlrhaBlock, _tmpDivisionIds, _tmpCloudId_3);
                        } else {
                            result_3 = null;
                        }
                        return result_3;
                    } finally {
                        _stmt_3.close();
                    }
                // Code 8 gives the elr team stage entries of the match, in an order the query does
                // not fix. team_id and elr_stage_id are required, while squad_id,
                // first_shooter_id, position and both timestamps may be NULL.
                case 8:
                    SqlDatabase db_4 = (SqlDatabase) obj;
                    db_4.getClass();
                    SqlStatement _stmt_4 = db_4.prepare("SELECT * FROM elr_team_stage_entries WHERE match_id = ?");
                    try {
                        _stmt_4.bindLong(1, this.id);
                        int idxId_4 = CursorUtil.getColumnIndexOrThrow(_stmt_4, "id");
                        int idxMatchId_3 = CursorUtil.getColumnIndexOrThrow(_stmt_4, "match_id");
                        int idxTeamId = CursorUtil.getColumnIndexOrThrow(_stmt_4, "team_id");
                        int idxElrStageId_1 = CursorUtil.getColumnIndexOrThrow(_stmt_4, "elr_stage_id");
                        int idxSquadId = CursorUtil.getColumnIndexOrThrow(_stmt_4, "squad_id");
                        int idxFirstShooterId = CursorUtil.getColumnIndexOrThrow(_stmt_4, "first_shooter_id");
                        int idxPosition = CursorUtil.getColumnIndexOrThrow(_stmt_4, "position");
                        int idxStartedAt = CursorUtil.getColumnIndexOrThrow(_stmt_4, "started_at");
                        int idxCompletedAt = CursorUtil.getColumnIndexOrThrow(_stmt_4, "completed_at");
                        int idxTimedOut = CursorUtil.getColumnIndexOrThrow(_stmt_4, "timed_out");
                        int idxDeviceId_1 = CursorUtil.getColumnIndexOrThrow(_stmt_4, "device_id");
                        ArrayList _collection_2 = new ArrayList();
                        while (_stmt_4.step()) {
                            ElrTeamStageEntry _item_2;
                            long _tmpId_4 = _stmt_4.getLong(idxId_4);
                            long _tmpMatchId_3 = _stmt_4.getLong(idxMatchId_3);
                            long _tmpTeamId = _stmt_4.getLong(idxTeamId);
                            long _tmpElrStageId_1 = _stmt_4.getLong(idxElrStageId_1);
                            Long _tmpSquadId;
                            if (_stmt_4.isNull(idxSquadId)) {
                                _tmpSquadId = null;
                            } else {
                                _tmpSquadId = _stmt_4.getLong(idxSquadId);
                            }
                            Long _tmpFirstShooterId;
                            if (_stmt_4.isNull(idxFirstShooterId)) {
                                _tmpFirstShooterId = null;
                            } else {
                                _tmpFirstShooterId = _stmt_4.getLong(idxFirstShooterId);
                            }
                            // position is optional: NULL gives a null Integer, kept distinct from
                            // a stored 0.
                            Integer _tmpPosition;
                            if (_stmt_4.isNull(idxPosition)) {
                                _tmpPosition = null;
                            } else {
                                _tmpPosition = (int) _stmt_4.getLong(idxPosition);
                            }
                            String _tmpStartedAt;
                            if (_stmt_4.isNull(idxStartedAt)) {
                                _tmpStartedAt = null;
                            } else {
                                _tmpStartedAt = _stmt_4.getText(idxStartedAt);
                            }
                            String _tmpCompletedAt;
                            if (_stmt_4.isNull(idxCompletedAt)) {
                                _tmpCompletedAt = null;
                            } else {
                                _tmpCompletedAt = _stmt_4.getText(idxCompletedAt);
                            }
                            // timed_out becomes a boolean by the nonzero test; device_id after it
                            // is optional text.
                            boolean _tmpTimedOut = (int) _stmt_4.getLong(idxTimedOut) != 0;
                            String _tmpDeviceId_1;
                            if (_stmt_4.isNull(idxDeviceId_1)) {
                                _tmpDeviceId_1 = null;
                            } else {
                                _tmpDeviceId_1 = _stmt_4.getText(idxDeviceId_1);
                            }
                            _item_2 = new ElrTeamStageEntry(_tmpId_4, _tmpMatchId_3, _tmpTeamId, _tmpElrStageId_1, _tmpSquadId, _tmpFirstShooterId, _tmpPosition, _tmpStartedAt, _tmpCompletedAt, _tmpTimedOut, _tmpDeviceId_1);
                            _collection_2.add(_item_2);
                        }
                        return _collection_2;
                    } finally {
                        _stmt_4.close();
                    }
                // Code 9 counts the match's elr shots whose cloud_synced equals 0, reaching the
                // match through shooters and squads as code 26 does for scores. A shot whose
                // shooter or squad row is missing is not counted.
                case 9:
                    SqlDatabase db_5 = (SqlDatabase) obj;
                    db_5.getClass();
                    SqlStatement _stmt_5 = db_5.prepare("\n" +
                            "        SELECT COUNT(*) FROM elr_shots es\n" +
                            "        INNER JOIN shooters sh ON es.shooter_id = sh.id\n" +
                            "        INNER JOIN squads sq ON sh.squad_id = sq.id\n" +
                            "        WHERE sq.match_id = ? AND es.cloud_synced = 0\n" +
                            "    ");
                    try {
                        _stmt_5.bindLong(1, this.id);
                        int _tmp_1;
                        // One aggregate row is expected; if none comes back, 0 is returned.
                        if (_stmt_5.step()) {
                            _tmp_1 = (int) _stmt_5.getLong(0);
                        } else {
                            _tmp_1 = 0;
                        }
                        return _tmp_1;
                    } finally {
                        _stmt_5.close();
                    }
                // Code 10 gives the targets of one elr stage, sorted by sort_order. The mapping is
                // the same as in code 7's single-target lookup. A stage without targets gives an
                // empty list.
                case 10:
                    SqlDatabase db_6 = (SqlDatabase) obj;
                    db_6.getClass();
                    SqlStatement _stmt_6 = db_6.prepare("SELECT * FROM elr_targets WHERE elr_stage_id = ? ORDER BY sort_order");
                    try {
                        _stmt_6.bindLong(1, this.id);
                        int idxId_5 = CursorUtil.getColumnIndexOrThrow(_stmt_6, "id");
                        int idxElrStageId_2 = CursorUtil.getColumnIndexOrThrow(_stmt_6, "elr_stage_id");
                        int idxName_4 = CursorUtil.getColumnIndexOrThrow(_stmt_6, "name");
                        int idxDistanceM_1 = CursorUtil.getColumnIndexOrThrow(_stmt_6, "distance_m");
                        int idxBasePoints_1 = CursorUtil.getColumnIndexOrThrow(_stmt_6, "base_points");
                        int idxMaxShots_1 = CursorUtil.getColumnIndexOrThrow(_stmt_6, "max_shots");
                        int idxMustHitToAdvance_1 = CursorUtil.getColumnIndexOrThrow(_stmt_6, "must_hit_to_advance");
                        int idxSortOrder_1 = CursorUtil.getColumnIndexOrThrow(_stmt_6, "sort_order");
                        int idxIsColdBore_1 = CursorUtil.getColumnIndexOrThrow(_stmt_6, "is_cold_bore");
                        int idxAlrhaBlock_1 = CursorUtil.getColumnIndexOrThrow(_stmt_6, "alrha_block");
                        int idxDivisionIds_1 = CursorUtil.getColumnIndexOrThrow(_stmt_6, "division_ids");
                        int idxCloudId_1 = CursorUtil.getColumnIndexOrThrow(_stmt_6, "cloud_id");
                        ArrayList _collection_3 = new ArrayList();
                        while (_stmt_6.step()) {
                            ElrTarget _item_3;
                            long _tmpId_5 = _stmt_6.getLong(idxId_5);
                            long _tmpElrStageId_2 = _stmt_6.getLong(idxElrStageId_2);
                            String _tmpName_4 = _stmt_6.getText(idxName_4);
                            int _tmpDistanceM_1 = (int) _stmt_6.getLong(idxDistanceM_1);
                            double _tmpBasePoints_1 = _stmt_6.getDouble(idxBasePoints_1);
                            int _tmpMaxShots_1 = (int) _stmt_6.getLong(idxMaxShots_1);
                            boolean _tmpMustHitToAdvance_1 = (int) _stmt_6.getLong(idxMustHitToAdvance_1) != 0;
                            int _tmpSortOrder_1 = (int) _stmt_6.getLong(idxSortOrder_1);
                            boolean _tmpIsColdBore_1 = (int) _stmt_6.getLong(idxIsColdBore_1) != 0;
                            String _tmpAlrhaBlock_1;
                            if (_stmt_6.isNull(idxAlrhaBlock_1)) {
                                _tmpAlrhaBlock_1 = null;
                            } else {
                                _tmpAlrhaBlock_1 = _stmt_6.getText(idxAlrhaBlock_1);
                            }
                            String _tmpDivisionIds_1;
                            if (_stmt_6.isNull(idxDivisionIds_1)) {
                                _tmpDivisionIds_1 = null;
                            } else {
                                _tmpDivisionIds_1 = _stmt_6.getText(idxDivisionIds_1);
                            }
                            Long _tmpCloudId_5;
                            if (_stmt_6.isNull(idxCloudId_1)) {
                                _tmpCloudId_5 = null;
                            } else {
                                _tmpCloudId_5 = _stmt_6.getLong(idxCloudId_1);
                            }
                            _item_3 = new ElrTarget(_tmpId_5, _tmpElrStageId_2, _tmpName_4, _tmpDistanceM_1, _tmpBasePoints_1, _tmpMaxShots_1, _tmpMustHitToAdvance_1, _tmpSortOrder_1, _tmpIsColdBore_1, _tmpAlrhaBlock_1, _tmpDivisionIds_1, _tmpCloudId_5);
                            _collection_3.add(_item_3);
                        }
                        return _collection_3;
                    } finally {
                        _stmt_6.close();
                    }
                // Code 11 gives every elr shot of the match through the shooter and squad joins,
                // whereas code 13 covers a single shooter. Only es.* is selected, so the id lookup
                // finds the shot's id, and the row mapping matches loadElrShotsForShooter.
                case 11:
                    SqlDatabase db_7 = (SqlDatabase) obj;
                    db_7.getClass();
                    SqlStatement _stmt_7 = db_7.prepare("\n" +
                            "        SELECT es.* FROM elr_shots es\n" +
                            "        INNER JOIN shooters sh ON es.shooter_id = sh.id\n" +
                            "        INNER JOIN squads sq ON sh.squad_id = sq.id\n" +
                            "        WHERE sq.match_id = ?\n" +
                            "    ");
                    try {
                        _stmt_7.bindLong(1, this.id);
                        int idxId_6 = CursorUtil.getColumnIndexOrThrow(_stmt_7, "id");
                        int idxShooterId_2 = CursorUtil.getColumnIndexOrThrow(_stmt_7, "shooter_id");
                        int idxElrTargetId = CursorUtil.getColumnIndexOrThrow(_stmt_7, "elr_target_id");
                        int idxShotNumber = CursorUtil.getColumnIndexOrThrow(_stmt_7, "shot_number");
                        int idxImpactNumber = CursorUtil.getColumnIndexOrThrow(_stmt_7, "impact_number");
                        int idxResult = CursorUtil.getColumnIndexOrThrow(_stmt_7, "result");
                        int idxPointsAwarded = CursorUtil.getColumnIndexOrThrow(_stmt_7, "points_awarded");
                        int idxDeviceId_2 = CursorUtil.getColumnIndexOrThrow(_stmt_7, "device_id");
                        int idxRecordedAt_1 = CursorUtil.getColumnIndexOrThrow(_stmt_7, "recorded_at");
                        int idxSyncedAt_1 = CursorUtil.getColumnIndexOrThrow(_stmt_7, "synced_at");
                        int idxCloudSynced = CursorUtil.getColumnIndexOrThrow(_stmt_7, "cloud_synced");
                        int idxHubSynced = CursorUtil.getColumnIndexOrThrow(_stmt_7, "hub_synced");
                        int idxCloudId_2 = CursorUtil.getColumnIndexOrThrow(_stmt_7, "cloud_id");
                        ArrayList _collection_4 = new ArrayList();
                        while (_stmt_7.step()) {
                            ElrShot _item_4;
                            long _tmpId_6 = _stmt_7.getLong(idxId_6);
                            long _tmpShooterId_2 = _stmt_7.getLong(idxShooterId_2);
                            long _tmpElrTargetId_1 = _stmt_7.getLong(idxElrTargetId);
                            int _tmpShotNumber_1 = (int) _stmt_7.getLong(idxShotNumber);
                            Integer _tmpImpactNumber_1;
                            if (_stmt_7.isNull(idxImpactNumber)) {
                                _tmpImpactNumber_1 = null;
                            } else {
                                _tmpImpactNumber_1 = (int) _stmt_7.getLong(idxImpactNumber);
                            }
                            String _tmpResult_1 = _stmt_7.getText(idxResult);
                            double _tmpPointsAwarded_1 = _stmt_7.getDouble(idxPointsAwarded);
                            String _tmpDeviceId_2;
                            if (_stmt_7.isNull(idxDeviceId_2)) {
                                _tmpDeviceId_2 = null;
                            } else {
                                _tmpDeviceId_2 = _stmt_7.getText(idxDeviceId_2);
                            }
                            String _tmpRecordedAt_1;
                            if (_stmt_7.isNull(idxRecordedAt_1)) {
                                _tmpRecordedAt_1 = null;
                            } else {
                                _tmpRecordedAt_1 = _stmt_7.getText(idxRecordedAt_1);
                            }
                            String _tmpSyncedAt_1;
                            if (_stmt_7.isNull(idxSyncedAt_1)) {
                                _tmpSyncedAt_1 = null;
                            } else {
                                _tmpSyncedAt_1 = _stmt_7.getText(idxSyncedAt_1);
                            }
                            boolean _tmpCloudSynced_1 = (int) _stmt_7.getLong(idxCloudSynced) != 0;
                            boolean _tmpHubSynced_1 = (int) _stmt_7.getLong(idxHubSynced) != 0;
                            Long _tmpCloudId_6;
                            if (_stmt_7.isNull(idxCloudId_2)) {
                                _tmpCloudId_6 = null;
                            } else {
                                _tmpCloudId_6 = _stmt_7.getLong(idxCloudId_2);
                            }
                            _item_4 = new ElrShot(_tmpId_6, _tmpShooterId_2, _tmpElrTargetId_1, _tmpShotNumber_1, _tmpImpactNumber_1, _tmpResult_1, _tmpPointsAwarded_1, _tmpDeviceId_2, _tmpRecordedAt_1, _tmpSyncedAt_1, _tmpCloudSynced_1, _tmpHubSynced_1, _tmpCloudId_6);
                            _collection_4.add(_item_4);
                        }
                        return _collection_4;
                    } finally {
                        _stmt_7.close();
                    }
                // Code 12 gives the elr stages of the match, sorted by sort_order. label and
                // stage_type are required, and profile_name, profile_multipliers, alrha_class and
                // cloud_id may be NULL.
                case 12:
                    SqlDatabase db_8 = (SqlDatabase) obj;
                    db_8.getClass();
                    SqlStatement _stmt_8 = db_8.prepare("SELECT * FROM elr_stages WHERE match_id = ? ORDER BY sort_order");
                    try {
                        _stmt_8.bindLong(1, this.id);
                        int idxId_7 = CursorUtil.getColumnIndexOrThrow(_stmt_8, "id");
                        int idxMatchId_4 = CursorUtil.getColumnIndexOrThrow(_stmt_8, "match_id");
                        int idxLabel_1 = CursorUtil.getColumnIndexOrThrow(_stmt_8, "label");
                        int idxStageType = CursorUtil.getColumnIndexOrThrow(_stmt_8, "stage_type");
                        int idxSortOrder_2 = CursorUtil.getColumnIndexOrThrow(_stmt_8, "sort_order");
                        int idxProfileName = CursorUtil.getColumnIndexOrThrow(_stmt_8, "profile_name");
                        int idxProfileMultipliers = CursorUtil.getColumnIndexOrThrow(_stmt_8, "profile_multipliers");
                        int idxAlrhaClass_1 = CursorUtil.getColumnIndexOrThrow(_stmt_8, "alrha_class");
                        int idxCloudId_3 = CursorUtil.getColumnIndexOrThrow(_stmt_8, "cloud_id");
                        ArrayList _collection_5 = new ArrayList();
                        while (_stmt_8.step()) {
                            ElrStage _item_5;
                            long _tmpId_7 = _stmt_8.getLong(idxId_7);
                            long _tmpMatchId_4 = _stmt_8.getLong(idxMatchId_4);
                            String _tmpLabel_1 = _stmt_8.getText(idxLabel_1);
                            String _tmpStageType = _stmt_8.getText(idxStageType);
                            int _tmpSortOrder_2 = (int) _stmt_8.getLong(idxSortOrder_2);
                            String _tmpProfileName;
                            if (_stmt_8.isNull(idxProfileName)) {
                                _tmpProfileName = null;
                            } else {
                                _tmpProfileName = _stmt_8.getText(idxProfileName);
                            }
                            String _tmpProfileMultipliers;
                            if (_stmt_8.isNull(idxProfileMultipliers)) {
                                _tmpProfileMultipliers = null;
                            } else {
                                // profile_multipliers stays the raw stored text, or null when
                                // absent. Nothing here parses it into numbers.
                                _tmpProfileMultipliers = _stmt_8.getText(idxProfileMultipliers);
                            }
                            String _tmpAlrhaClass_1;
                            if (_stmt_8.isNull(idxAlrhaClass_1)) {
                                _tmpAlrhaClass_1 = null;
                            } else {
                                _tmpAlrhaClass_1 = _stmt_8.getText(idxAlrhaClass_1);
                            }
                            Long _tmpCloudId_7;
                            if (_stmt_8.isNull(idxCloudId_3)) {
                                _tmpCloudId_7 = null;
                            } else {
                                _tmpCloudId_7 = _stmt_8.getLong(idxCloudId_3);
                            }
                            _item_5 = new ElrStage(_tmpId_7, _tmpMatchId_4, _tmpLabel_1, _tmpStageType, _tmpSortOrder_2, _tmpProfileName, _tmpProfileMultipliers, _tmpAlrhaClass_1, _tmpCloudId_7);
                            _collection_5.add(_item_5);
                        }
                        return _collection_5;
                    } finally {
                        _stmt_8.close();
                    }
                // Codes 13 to 28 hand the same database argument to methods that read the key from
                // the id field themselves. There is no case 16, so that code reaches the default
                // branch.
                case 13:
                    return loadElrShotsForShooter(obj);
                case 14:
                    return loadGongsForTargetSet(obj);
                case 15:
                    return loadGongsForMatch(obj);
                case 17:
                    return deleteMatch(obj);
                case 18:
                    return loadSideBetSyncQueue(obj);
                case 19:
                    return countSideBetShooters(obj);
                case 20:
                    return deleteSideBetSyncEntry(obj);
                case 21:
                    return findMatchByHubRemoteId(obj);
                case 22:
                    return findMatchByCloudId(obj);
                case 23:
                    return findMatchById(obj);
                case 24:
                    return loadSideBetShooterIds(obj);
                case 25:
                    return loadSideBetShooters(obj);
                case 26:
                    return countUnsyncedScores(obj);
                case 27:
                    return loadScoresForMatch(obj);
                case 28:
                    return findShooterById(obj);
                // Every code without its own branch ends up here: the shooters of the squad given
                // by the key, sorted by sort_order. Shooters with equal sort_order come out in an
                // order the query does not fix.
                default:
                    SqlDatabase db_9 = (SqlDatabase) obj;
                    db_9.getClass();
                    SqlStatement _stmt_9 = db_9.prepare("SELECT * FROM shooters WHERE squad_id = ? ORDER BY sort_order");
                    try {
                        _stmt_9.bindLong(1, this.id);
                        int idxId_8 = CursorUtil.getColumnIndexOrThrow(_stmt_9, "id");
                        int idxSquadId_1 = CursorUtil.getColumnIndexOrThrow(_stmt_9, "squad_id");
                        int idxName_5 = CursorUtil.getColumnIndexOrThrow(_stmt_9, "name");
                        int idxBibNumber_1 = CursorUtil.getColumnIndexOrThrow(_stmt_9, "bib_number");
                        int idxDivisionId_1 = CursorUtil.getColumnIndexOrThrow(_stmt_9, "division_id");
                        int idxTeam_1 = CursorUtil.getColumnIndexOrThrow(_stmt_9, "team");
                        int idxSortOrder_3 = CursorUtil.getColumnIndexOrThrow(_stmt_9, "sort_order");
                        int idxStatus_1 = CursorUtil.getColumnIndexOrThrow(_stmt_9, "status");
                        int idxIsCoached_1 = CursorUtil.getColumnIndexOrThrow(_stmt_9, "is_coached");
                        int idxGongPosition_1 = CursorUtil.getColumnIndexOrThrow(_stmt_9, "gong_position");
                        int idxSharedRifleKey_1 = CursorUtil.getColumnIndexOrThrow(_stmt_9, "shared_rifle_key");
                        int idxAlrhaClass_2 = CursorUtil.getColumnIndexOrThrow(_stmt_9, "alrha_class");
                        int idxCloudId_4 = CursorUtil.getColumnIndexOrThrow(_stmt_9, "cloud_id");
                        ArrayList _collection_6 = new ArrayList();
                        while (_stmt_9.step()) {
                            Shooter _item_6;
                            long _tmpId_8 = _stmt_9.getLong(idxId_8);
                            long _tmpSquadId_1 = _stmt_9.getLong(idxSquadId_1);
                            String _tmpName_5 = _stmt_9.getText(idxName_5);
                            String _tmpBibNumber_1;
                            if (_stmt_9.isNull(idxBibNumber_1)) {
                                _tmpBibNumber_1 = null;
                            } else {
                                _tmpBibNumber_1 = _stmt_9.getText(idxBibNumber_1);
                            }
                            Long _tmpDivisionId_1;
                            if (_stmt_9.isNull(idxDivisionId_1)) {
                                _tmpDivisionId_1 = null;
                            } else {
                                _tmpDivisionId_1 = _stmt_9.getLong(idxDivisionId_1);
                            }
                            String _tmpTeam_1;
                            if (_stmt_9.isNull(idxTeam_1)) {
                                _tmpTeam_1 = null;
                            } else {
                                _tmpTeam_1 = _stmt_9.getText(idxTeam_1);
                            }
                            // sort_order is required and narrowed to int. status and is_coached
                            // after it are required too, and is_coached goes through the nonzero
                            // test.
                            int _tmpSortOrder_3 = (int) _stmt_9.getLong(idxSortOrder_3);
                            String _tmpStatus_1 = _stmt_9.getText(idxStatus_1);
                            boolean _tmpIsCoached_1 = (int) _stmt_9.getLong(idxIsCoached_1) != 0;
                            Integer _tmpGongPosition_1;
                            if (_stmt_9.isNull(idxGongPosition_1)) {
                                _tmpGongPosition_1 = null;
                            } else {
                                _tmpGongPosition_1 = (int) _stmt_9.getLong(idxGongPosition_1);
                            }
                            String _tmpSharedRifleKey_1;
                            if (_stmt_9.isNull(idxSharedRifleKey_1)) {
                                _tmpSharedRifleKey_1 = null;
                            } else {
                                _tmpSharedRifleKey_1 = _stmt_9.getText(idxSharedRifleKey_1);
                            }
                            String _tmpAlrhaClass_2;
                            if (_stmt_9.isNull(idxAlrhaClass_2)) {
                                _tmpAlrhaClass_2 = null;
                            } else {
                                _tmpAlrhaClass_2 = _stmt_9.getText(idxAlrhaClass_2);
                            }
                            Long _tmpCloudId_8;
                            if (_stmt_9.isNull(idxCloudId_4)) {
                                _tmpCloudId_8 = null;
                            } else {
                                _tmpCloudId_8 = _stmt_9.getLong(idxCloudId_4);
                            }
                            // Thirteen values go to the Shooter constructor by position, in the
                            // same order findShooterById uses.
                            _item_6 = new Shooter(_tmpId_8, _tmpSquadId_1, _tmpName_5, _tmpBibNumber_1, _tmpDivisionId_1, _tmpTeam_1, _tmpSortOrder_3, _tmpStatus_1, _tmpIsCoached_1, _tmpGongPosition_1, _tmpSharedRifleKey_1, _tmpAlrhaClass_2, _tmpCloudId_8);
                            _collection_6.add(_item_6);
                        }
                        return _collection_6;
                    } finally {
                        _stmt_9.close();
                    }
            }
        } catch (Throwable th) {
            // The catch covers preparing, binding, mapping and the declared Exception of the
            // private methods alike. The inner finally blocks have already closed the statement by
            // the time control gets here.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through invoke unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at run time, so it never throws a
        // ClassCastException and the throwable is thrown as it is. The declared RuntimeException
        // return type is there only so that callers can write throw rethrow(th).
        throw (T) thrown;
    }
}
