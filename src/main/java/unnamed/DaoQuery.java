/*
 * Runs one parameterised SQL statement against the database passed to invoke, with both ids bound
 * as the two placeholders. Lookups resolve columns by name, turn SQL NULL into Java null and read
 * integer flags as booleans. They return a single entity or null, or, for shots, a list. Deletes
 * return Unit, and the existence check returns a boolean. Every statement is closed in a finally
 * block. Any throwable, checked or not, propagates unchanged.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;

/**
 * Runs one of several queries that take two ids; {@link #kind} selects the statement.
 */
public final class DaoQuery
    implements Callback {
   /**
    * Kinds 0 to 7 pick their own statements, and any other value runs the stage_times delete.
    */
   public final int kind;
   /**
    * Always bound to the first placeholder.
    */
   public final long firstId;
   /**
    * Always bound to the second placeholder; for example, kind 5 binds firstId to shooter_id and
    * secondId to gong_id.
    */
   public final long secondId;

   public DaoQuery(int kind, long firstId, long secondId) {
      this.kind = kind;
      this.firstId = firstId;
      this.secondId = secondId;
   }

   @Override
   public final Object invoke(Object arg) {
      // Checked exceptions from the statement calls are rethrown unchanged through
      // rethrowUnchecked.
      try {
         int kind = this.kind;
         long secondId = this.secondId;
         long firstId = this.firstId;
         switch(kind) {
         case 0: {
            SqlDatabase database = (SqlDatabase)arg;
            // The argument must be the open database; getClass makes a null argument fail with
            // NullPointerException before any statement is prepared.
            database.getClass();
            SqlStatement sqlStmt = database.prepare(
               "SELECT * FROM elr_team_stage_entries WHERE team_id = ? AND elr_stage_id = ? LIMIT 1"
            );

            ElrTeamStageEntry entry;
            // The finally block closes the statement when a row is found, when none is found and
            // when reading a column throws.
            try {
               sqlStmt.bindLong(1, firstId);
               sqlStmt.bindLong(2, secondId);
               // Column positions are resolved by name from the SELECT * result, so the mapping
               // does not depend on the table's column order.
               int idColumn = SqlUtil.columnIndexOf(sqlStmt, "id");
               int matchIdColumn = SqlUtil.columnIndexOf(sqlStmt, "match_id");
               int teamIdColumn = SqlUtil.columnIndexOf(sqlStmt, "team_id");
               int stageIdColumn = SqlUtil.columnIndexOf(sqlStmt, "elr_stage_id");
               int squadIdColumn = SqlUtil.columnIndexOf(sqlStmt, "squad_id");
               int firstShooterIdColumn = SqlUtil.columnIndexOf(sqlStmt, "first_shooter_id");
               int positionColumn = SqlUtil.columnIndexOf(sqlStmt, "position");
               int startedAtColumn = SqlUtil.columnIndexOf(sqlStmt, "started_at");
               int completedAtColumn = SqlUtil.columnIndexOf(sqlStmt, "completed_at");
               int timedOutColumn = SqlUtil.columnIndexOf(sqlStmt, "timed_out");
               int deviceIdColumn = SqlUtil.columnIndexOf(sqlStmt, "device_id");
               // Because of LIMIT 1, at most one step is taken; a false step means no matching
               // row, and the result is null.
               if (sqlStmt.step()) {
                  // Nullable columns become null through isNull. Position is narrowed from long to
                  // int, and timed_out is read as an integer flag where any nonzero value means
                  // true.
                  entry = new ElrTeamStageEntry(
                     sqlStmt.getLong(idColumn),
                     sqlStmt.getLong(matchIdColumn),
                     sqlStmt.getLong(teamIdColumn),
                     sqlStmt.getLong(stageIdColumn),
                     sqlStmt.isNull(squadIdColumn) ? null : sqlStmt.getLong(squadIdColumn),
                     sqlStmt.isNull(firstShooterIdColumn) ? null : sqlStmt.getLong(firstShooterIdColumn),
                     sqlStmt.isNull(positionColumn) ? null : (int)sqlStmt.getLong(positionColumn),
                     sqlStmt.isNull(startedAtColumn) ? null : sqlStmt.getString(startedAtColumn),
                     sqlStmt.isNull(completedAtColumn) ? null : sqlStmt.getString(completedAtColumn),
                     (int)sqlStmt.getLong(timedOutColumn) != 0,
                     sqlStmt.isNull(deviceIdColumn) ? null : sqlStmt.getString(deviceIdColumn)
                  );
               } else {
                  entry = null;
               }
            } finally {
               sqlStmt.close();
            }

            return entry;
         }
         // Kind 1 returns every shot for one shooter on one target, ordered by shot_number; when
         // no rows match, the result is an empty list, not null.
         case 1: {
            SqlDatabase database = (SqlDatabase)arg;
            database.getClass();
            SqlStatement sqlStmt = database.prepare(
               "SELECT * FROM elr_shots WHERE shooter_id = ? AND elr_target_id = ? ORDER BY shot_number"
            );

            ArrayList<ElrShot> shots;
            // If a read throws partway through, the statement is still closed and the partly built
            // list is discarded as the exception propagates.
            try {
               sqlStmt.bindLong(1, firstId);
               sqlStmt.bindLong(2, secondId);
               int idColumn = SqlUtil.columnIndexOf(sqlStmt, "id");
               int shooterIdColumn = SqlUtil.columnIndexOf(sqlStmt, "shooter_id");
               int targetIdColumn = SqlUtil.columnIndexOf(sqlStmt, "elr_target_id");
               int shotNumberColumn = SqlUtil.columnIndexOf(sqlStmt, "shot_number");
               int impactNumberColumn = SqlUtil.columnIndexOf(sqlStmt, "impact_number");
               int resultColumn = SqlUtil.columnIndexOf(sqlStmt, "result");
               int pointsAwardedColumn = SqlUtil.columnIndexOf(sqlStmt, "points_awarded");
               int deviceIdColumn = SqlUtil.columnIndexOf(sqlStmt, "device_id");
               int recordedAtColumn = SqlUtil.columnIndexOf(sqlStmt, "recorded_at");
               int syncedAtColumn = SqlUtil.columnIndexOf(sqlStmt, "synced_at");
               int cloudSyncedColumn = SqlUtil.columnIndexOf(sqlStmt, "cloud_synced");
               int hubSyncedColumn = SqlUtil.columnIndexOf(sqlStmt, "hub_synced");
               int cloudIdColumn = SqlUtil.columnIndexOf(sqlStmt, "cloud_id");
               // A new list is built on every call.
               shots = new ArrayList<>();

               // Each step moves to the next row, and the loop ends when step returns false.
               while (sqlStmt.step()) {
                  long id = sqlStmt.getLong(idColumn);
                  long shooterId = sqlStmt.getLong(shooterIdColumn);
                  long targetId = sqlStmt.getLong(targetIdColumn);
                  // shot_number is read as a long and narrowed to int, so only values within int
                  // range read back unchanged.
                  int shotNumber = (int)sqlStmt.getLong(shotNumberColumn);
                  Integer impactNumber;
                  if (sqlStmt.isNull(impactNumberColumn)) {
                     impactNumber = null;
                  } else {
                     impactNumber = (int)sqlStmt.getLong(impactNumberColumn);
                  }

                  String result = sqlStmt.getString(resultColumn);
                  double pointsAwarded = sqlStmt.getDouble(pointsAwardedColumn);
                  String deviceId;
                  if (sqlStmt.isNull(deviceIdColumn)) {
                     deviceId = null;
                  } else {
                     deviceId = sqlStmt.getString(deviceIdColumn);
                  }

                  String recordedAt;
                  if (sqlStmt.isNull(recordedAtColumn)) {
                     recordedAt = null;
                  } else {
                     recordedAt = sqlStmt.getString(recordedAtColumn);
                  }

                  String syncedAt;
                  if (sqlStmt.isNull(syncedAtColumn)) {
                     syncedAt = null;
                  } else {
                     syncedAt = sqlStmt.getString(syncedAtColumn);
                  }

                  boolean cloudSynced;
                  // Integer flag: 0 reads as false, and any other value, such as 1, reads as true.
                  if ((int)sqlStmt.getLong(cloudSyncedColumn) != 0) {
                     cloudSynced = true;
                  } else {
                     cloudSynced = false;
                  }

                  boolean hubSynced;
                  if ((int)sqlStmt.getLong(hubSyncedColumn) != 0) {
                     hubSynced = true;
                  } else {
                     hubSynced = false;
                  }

                  Long cloudId;
                  if (sqlStmt.isNull(cloudIdColumn)) {
                     cloudId = null;
                  } else {
                     cloudId = sqlStmt.getLong(cloudIdColumn);
                  }

                  // Adds one ElrShot per row, in the query's shot_number order.
                  shots.add(
                     new ElrShot(
                        id,
                        shooterId,
                        targetId,
                        shotNumber,
                        impactNumber,
                        result,
                        pointsAwarded,
                        deviceId,
                        recordedAt,
                        syncedAt,
                        cloudSynced,
                        hubSynced,
                        cloudId
                     )
                  );
               }
            } finally {
               sqlStmt.close();
            }

            return shots;
         }
         // Kind 2 deletes the queued side-bet sync rows for one match and shooter. It returns Unit
         // whether zero rows or many were removed.
         case 2: {
            SqlDatabase database = (SqlDatabase)arg;
            database.getClass();
            SqlStatement sqlStmt = database.prepare(
               "DELETE FROM side_bet_sync_queue WHERE match_id = ? AND shooter_id = ?"
            );

            try {
               sqlStmt.bindLong(1, firstId);
               sqlStmt.bindLong(2, secondId);
               // Executes the delete; the return value of step is not used.
               sqlStmt.step();
            } finally {
               sqlStmt.close();
            }

            return Unit.INSTANCE;
         }
         // Kind 3: EXISTS yields a single row holding 0 or 1, so column 0 is read by position. A
         // step that returns false also counts as false.
         case 3: {
            SqlDatabase database = (SqlDatabase)arg;
            database.getClass();
            SqlStatement sqlStmt = database.prepare(
               "SELECT EXISTS(SELECT 1 FROM side_bet_shooters WHERE match_id = ? AND shooter_id = ?)"
            );

            boolean exists;
            try {
               sqlStmt.bindLong(1, firstId);
               sqlStmt.bindLong(2, secondId);
               // Short-circuiting keeps getLong from running when no row was produced.
               if (sqlStmt.step() && (int)sqlStmt.getLong(0) != 0) {
                  exists = true;
               } else {
                  exists = false;
               }
            } finally {
               sqlStmt.close();
            }

            // Returned boxed as a Boolean, since invoke returns Object.
            return exists;
         }
         // Kind 4 removes a shooter's side-bet membership for a match and returns Unit.
         case 4: {
            SqlDatabase database = (SqlDatabase)arg;
            database.getClass();
            SqlStatement sqlStmt = database.prepare(
               "DELETE FROM side_bet_shooters WHERE match_id = ? AND shooter_id = ?"
            );

            try {
               sqlStmt.bindLong(1, firstId);
               sqlStmt.bindLong(2, secondId);
               sqlStmt.step();
            } finally {
               sqlStmt.close();
            }

            return Unit.INSTANCE;
         }
         // Kind 5 fetches one score for a shooter and gong, or null when there is none. is_hit,
         // cloud_synced and hub_synced become booleans, and the optional text and id columns
         // become null on SQL NULL.
         case 5: {
            SqlDatabase database = (SqlDatabase)arg;
            database.getClass();
            SqlStatement sqlStmt = database.prepare(
               "SELECT * FROM scores WHERE shooter_id = ? AND gong_id = ? LIMIT 1"
            );

            ScoreEntity score;
            try {
               sqlStmt.bindLong(1, firstId);
               sqlStmt.bindLong(2, secondId);
               int idColumn = SqlUtil.columnIndexOf(sqlStmt, "id");
               int shooterIdColumn = SqlUtil.columnIndexOf(sqlStmt, "shooter_id");
               int gongIdColumn = SqlUtil.columnIndexOf(sqlStmt, "gong_id");
               int isHitColumn = SqlUtil.columnIndexOf(sqlStmt, "is_hit");
               int deviceIdColumn = SqlUtil.columnIndexOf(sqlStmt, "device_id");
               int recordedAtColumn = SqlUtil.columnIndexOf(sqlStmt, "recorded_at");
               int syncedAtColumn = SqlUtil.columnIndexOf(sqlStmt, "synced_at");
               int cloudSyncedColumn = SqlUtil.columnIndexOf(sqlStmt, "cloud_synced");
               int hubSyncedColumn = SqlUtil.columnIndexOf(sqlStmt, "hub_synced");
               int cloudScoreIdColumn = SqlUtil.columnIndexOf(sqlStmt, "cloud_score_id");
               // As in kind 0, at most one row is read.
               if (sqlStmt.step()) {
                  score = new ScoreEntity(
                     sqlStmt.getLong(idColumn),
                     sqlStmt.getLong(shooterIdColumn),
                     sqlStmt.getLong(gongIdColumn),
                     (int)sqlStmt.getLong(isHitColumn) != 0,
                     sqlStmt.isNull(deviceIdColumn) ? null : sqlStmt.getString(deviceIdColumn),
                     sqlStmt.isNull(recordedAtColumn) ? null : sqlStmt.getString(recordedAtColumn),
                     sqlStmt.isNull(syncedAtColumn) ? null : sqlStmt.getString(syncedAtColumn),
                     (int)sqlStmt.getLong(cloudSyncedColumn) != 0,
                     (int)sqlStmt.getLong(hubSyncedColumn) != 0,
                     sqlStmt.isNull(cloudScoreIdColumn) ? null : sqlStmt.getLong(cloudScoreIdColumn)
                  );
               } else {
                  score = null;
               }
            } finally {
               sqlStmt.close();
            }

            return score;
         }
         // Kind 6 deletes the score rows for one shooter and gong and returns Unit.
         case 6: {
            SqlDatabase database = (SqlDatabase)arg;
            database.getClass();
            SqlStatement sqlStmt = database.prepare("DELETE FROM scores WHERE shooter_id = ? AND gong_id = ?");

            try {
               sqlStmt.bindLong(1, firstId);
               sqlStmt.bindLong(2, secondId);
               sqlStmt.step();
            } finally {
               sqlStmt.close();
            }

            return Unit.INSTANCE;
         }
         // Kind 7 finds a shooter by cloud id within a match. Shooter rows hold only a squad id,
         // so the join through squads supplies match_id; firstId is the match id and secondId is
         // the cloud id.
         case 7: {
            SqlDatabase database = (SqlDatabase)arg;
            database.getClass();
            // Only shooter columns are selected through s.*, so the name lookups below resolve
            // against the shooters table.
            SqlStatement sqlStmt = database.prepare(
               "\n        SELECT s.* FROM shooters s\n        INNER JOIN squads sq ON s.squad_id = sq.id\n        WHERE sq.match_id = ? AND s.cloud_id = ?\n        LIMIT 1\n    "
            );

            Shooter shooter;
            try {
               sqlStmt.bindLong(1, firstId);
               sqlStmt.bindLong(2, secondId);
               int idColumn = SqlUtil.columnIndexOf(sqlStmt, "id");
               int squadIdColumn = SqlUtil.columnIndexOf(sqlStmt, "squad_id");
               int nameColumn = SqlUtil.columnIndexOf(sqlStmt, "name");
               int bibNumberColumn = SqlUtil.columnIndexOf(sqlStmt, "bib_number");
               int divisionIdColumn = SqlUtil.columnIndexOf(sqlStmt, "division_id");
               int teamColumn = SqlUtil.columnIndexOf(sqlStmt, "team");
               int sortOrderColumn = SqlUtil.columnIndexOf(sqlStmt, "sort_order");
               int statusColumn = SqlUtil.columnIndexOf(sqlStmt, "status");
               int isCoachedColumn = SqlUtil.columnIndexOf(sqlStmt, "is_coached");
               int gongPositionColumn = SqlUtil.columnIndexOf(sqlStmt, "gong_position");
               int sharedRifleKeyColumn = SqlUtil.columnIndexOf(sqlStmt, "shared_rifle_key");
               int alrhaClassColumn = SqlUtil.columnIndexOf(sqlStmt, "alrha_class");
               int cloudIdColumn = SqlUtil.columnIndexOf(sqlStmt, "cloud_id");
               // Required columns are read directly; bib_number, division_id, team, gong_position,
               // shared_rifle_key, alrha_class and cloud_id each map to null on SQL NULL.
               if (sqlStmt.step()) {
                  long id = sqlStmt.getLong(idColumn);
                  long squadId = sqlStmt.getLong(squadIdColumn);
                  String name = sqlStmt.getString(nameColumn);
                  String bibNumber;
                  if (sqlStmt.isNull(bibNumberColumn)) {
                     bibNumber = null;
                  } else {
                     bibNumber = sqlStmt.getString(bibNumberColumn);
                  }

                  Long divisionId;
                  if (sqlStmt.isNull(divisionIdColumn)) {
                     divisionId = null;
                  } else {
                     divisionId = sqlStmt.getLong(divisionIdColumn);
                  }

                  String team;
                  if (sqlStmt.isNull(teamColumn)) {
                     team = null;
                  } else {
                     team = sqlStmt.getString(teamColumn);
                  }

                  int sortOrder = (int)sqlStmt.getLong(sortOrderColumn);
                  String status = sqlStmt.getString(statusColumn);
                  boolean isCoached;
                  // is_coached follows the same flag rule: any nonzero value means true.
                  if ((int)sqlStmt.getLong(isCoachedColumn) != 0) {
                     isCoached = true;
                  } else {
                     isCoached = false;
                  }

                  Integer gongPosition;
                  if (sqlStmt.isNull(gongPositionColumn)) {
                     gongPosition = null;
                  } else {
                     gongPosition = (int)sqlStmt.getLong(gongPositionColumn);
                  }

                  String sharedRifleKey;
                  if (sqlStmt.isNull(sharedRifleKeyColumn)) {
                     sharedRifleKey = null;
                  } else {
                     sharedRifleKey = sqlStmt.getString(sharedRifleKeyColumn);
                  }

                  String alrhaClass;
                  if (sqlStmt.isNull(alrhaClassColumn)) {
                     alrhaClass = null;
                  } else {
                     alrhaClass = sqlStmt.getString(alrhaClassColumn);
                  }

                  Long cloudId;
                  if (sqlStmt.isNull(cloudIdColumn)) {
                     cloudId = null;
                  } else {
                     cloudId = sqlStmt.getLong(cloudIdColumn);
                  }

                  shooter = new Shooter(
                     id,
                     squadId,
                     name,
                     bibNumber,
                     divisionId,
                     team,
                     sortOrder,
                     status,
                     isCoached,
                     gongPosition,
                     sharedRifleKey,
                     alrhaClass,
                     cloudId
                  );
               } else {
                  // The result is null when no shooter in the match's squads has that cloud id.
                  shooter = null;
               }
            } finally {
               sqlStmt.close();
            }

            return shooter;
         }
         // Every kind other than 0 to 7 lands here and deletes the stage times for one shooter and
         // target set.
         default: {
            SqlDatabase database = (SqlDatabase)arg;
            database.getClass();
            SqlStatement sqlStmt = database.prepare(
               "DELETE FROM stage_times WHERE shooter_id = ? AND target_set_id = ?"
            );

            try {
               sqlStmt.bindLong(1, firstId);
               sqlStmt.bindLong(2, secondId);
               sqlStmt.step();
            } finally {
               sqlStmt.close();
            }

            return Unit.INSTANCE;
         }
         }
      } catch (Throwable thrown) {
         // The throwable leaves invoke unwrapped; the throw keyword only satisfies the compiler's
         // flow check.
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * Type erasure makes the cast to T unchecked, so checked exceptions pass through without a
    * throws clause.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
