/*
 * Turns each known entity into its table name and an ordered list of column and value pairs,
 * builds INSERT or UPDATE text from that list, and binds the values through bindAll.
 * insertReturningId does the insert, and insert, insertAndGetId and handle all route through it,
 * while update shares only the column list. Every branch of columns puts id first, and both write
 * paths read the id by that position. MessageQueue and SharedLock add no members of their own.
 */
package unnamed

/**
 * The insert adapter the DAO implementations hold (also under the names MessageQueue and SharedLock):
 * writes one entity to its table with the values as parameters, and returns its row id. Rows of
 * tables nothing refers to replace the row with the same key (id, or the table's unique key).
 */
open class WriteQueue(@JvmField val kind: Int) {
    /**
     * Both statements run on the given connection, and the row id comes from a second query rather
     * than from the insert itself.
     */
    fun insertReturningId(connection: SqlConnection, entity: Any): Long {
        val (table, values) = columns(entity)
        // This is the first pair, which every branch of columns makes the id, and it must be a
        // Long or the cast throws.
        val id = values.first().second as Long
        // With id 0 the column is left out and AUTOINCREMENT picks the id, so SquadEntity(0, 3,
        // "A", 1, null) gives INSERT INTO squads (match_id, name, sort_order, cloud_id). Any other
        // id is written as given, and a plain INSERT with an id already present fails on the
        // primary key.
        val cols = if (id == 0L) values.drop(1) else values
        // In a leaf table a row that clashes on id or on a unique index, such as a second score
        // for the same shooter_id and gong_id, is deleted and the new row inserted, so a repeat
        // score replaces the old one instead of failing.
        val verb = if (table in leafTables) "INSERT OR REPLACE" else "INSERT"
        // Names and placeholders come from the same list, so the column count and the bind count
        // always agree, and use closes the statement after its single step.
        connection.prepare(
            "$verb INTO $table (${cols.joinToString { it.first }}) VALUES (${cols.joinToString { "?" }})"
        ).use { it.bindAll(cols.map { c -> c.second }); it.step() }
        // last_insert_rowid is kept per connection, so it has to run on this connection right
        // after the insert. For a replaced leaf row it gives the new row's id, not the deleted
        // one.
        return connection.prepare("SELECT last_insert_rowid()").use { it.step(); it.getLong(0) }
    }

    /**
     * Same write as insertReturningId, with the row id thrown away.
     */
    fun insert(connection: SqlConnection, entity: Any) {
        insertReturningId(connection, entity)
    }

    /**
     * Returns the same Long that insertReturningId gives.
     */
    fun insertAndGetId(connection: SqlConnection, entity: Any) = insertReturningId(connection, entity)

    /**
     * Goes through insert, so no id comes back.
     */
    fun handle(connection: SqlConnection, entity: Any) = insert(connection, entity)

    /** Writes every column of the row whose id the entity holds. */
    fun update(connection: SqlConnection, entity: Any) {
        // The id is bound last to fill the WHERE placeholder, so a SquadEntity gives UPDATE squads
        // SET match_id = ?, name = ?, sort_order = ?, cloud_id = ? WHERE id = ? with five values
        // bound in that order. An id that matches no row changes nothing and raises no error.
        val (table, values) = columns(entity)
        connection.prepare(
            "UPDATE $table SET ${values.drop(1).joinToString { "${it.first} = ?" }} WHERE id = ?"
        ).use { it.bindAll(values.drop(1).map { c -> c.second } + values.first().second); it.step() }
    }

    private companion object {
        /**
         * Tables written with INSERT OR REPLACE. A name must match the table string in columns
         * exactly, or that table gets a plain INSERT.
         */
        val leafTables = setOf(
            "scores", "stage_times", "elr_shots", "elr_team_stage_entries", "side_bet_shooters",
            "side_bet_sync_queue", "correction_logs",
        )

        /**
         * Chooses by the entity's runtime type. The list order is the column order of the SQL text
         * and also the bind order, and every name has to be a column of the AppSchema table of the
         * same name. Any other type throws IllegalArgumentException before anything is prepared.
         */
        fun columns(e: Any): Pair<String, List<Pair<String, Any?>>> = when (e) {
            is Match -> "matches" to listOf(
                "id" to e.id, "name" to e.name, "date" to e.date, "location" to e.location, "status" to e.status,
                "scoring_type" to e.scoringType, "alrha_class" to e.alrhaClass, "side_bet_enabled" to e.sideBetEnabled,
                "royal_flush_enabled" to e.royalFlushEnabled, "concurrent_relays" to e.concurrentRelays,
                "elr_distance_based_scoring" to e.elrDistanceBasedScoring, "elr_engagement_mode" to e.elrEngagementMode,
                "elr_team_time_limit_seconds" to e.elrTeamTimeLimitSeconds, "alternate_scoring" to e.alternateScoring,
                "notes" to e.notes, "cloud_id" to e.cloudId, "hub_remote_match_id" to e.hubRemoteMatchId,
                "hub_server_ip" to e.hubServerIp, "synced_at" to e.syncedAt, "last_cloud_pull_at" to e.lastCloudPullAt,
                "last_hub_pull_at" to e.lastHubPullAt, "cloud_updated_at" to e.cloudUpdatedAt,
                "corrections_pin" to e.correctionsPin, "last_used_mode" to e.lastUsedMode,
            )
            is SquadEntity -> "squads" to listOf(
                "id" to e.id, "match_id" to e.matchId, "name" to e.name, "sort_order" to e.sortOrder, "cloud_id" to e.cloudId,
            )
            is Shooter -> "shooters" to listOf(
                "id" to e.id, "squad_id" to e.squadId, "name" to e.name, "bib_number" to e.bibNumber,
                "division_id" to e.divisionId, "team" to e.team, "sort_order" to e.sortOrder, "status" to e.status,
                "is_coached" to e.isCoached, "gong_position" to e.gongPosition, "shared_rifle_key" to e.sharedRifleKey,
                "alrha_class" to e.alrhaClass, "cloud_id" to e.cloudId,
            )
            is Category -> "categories" to listOf("id" to e.id, "match_id" to e.matchId, "name" to e.name, "slug" to e.slug)
            is Division -> "divisions" to listOf("id" to e.id, "match_id" to e.matchId, "name" to e.name)
            is TargetSet -> "target_sets" to listOf(
                "id" to e.id, "match_id" to e.matchId, "label" to e.label, "distance_meters" to e.distanceMeters,
                "distance_multiplier" to e.distanceMultiplier, "sort_order" to e.sortOrder,
                "is_tiebreaker" to e.isTiebreaker, "is_timed_stage" to e.isTimedStage,
                "par_time_seconds" to e.parTimeSeconds, "cloud_id" to e.cloudId,
            )
            is Gong -> "gongs" to listOf(
                "id" to e.id, "target_set_id" to e.targetSetId, "number" to e.number, "label" to e.label,
                "multiplier" to e.multiplier, "cloud_id" to e.cloudId,
            )
            is ScoreEntity -> "scores" to listOf(
                "id" to e.id, "shooter_id" to e.shooterId, "gong_id" to e.gongId, "is_hit" to e.isHit,
                "device_id" to e.deviceId, "recorded_at" to e.recordedAt, "synced_at" to e.syncedAt,
                "cloud_synced" to e.cloudSynced, "hub_synced" to e.hubSynced, "cloud_score_id" to e.cloudScoreId,
            )
            is StageTimeEntity -> "stage_times" to listOf(
                "id" to e.id, "shooter_id" to e.shooterId, "target_set_id" to e.targetSetId,
                "time_seconds" to e.timeSeconds, "device_id" to e.deviceId, "recorded_at" to e.recordedAt,
                "synced_at" to e.syncedAt, "cloud_synced" to e.cloudSynced, "hub_synced" to e.hubSynced,
                "cloud_id" to e.cloudId,
            )
            is ElrStage -> "elr_stages" to listOf(
                "id" to e.id, "match_id" to e.matchId, "label" to e.label, "stage_type" to e.stageType,
                "sort_order" to e.sortOrder, "profile_name" to e.profileName,
                "profile_multipliers" to e.profileMultipliers, "alrha_class" to e.alrhaClass, "cloud_id" to e.cloudId,
            )
            is ElrTarget -> "elr_targets" to listOf(
                "id" to e.id, "elr_stage_id" to e.elrStageId, "name" to e.name, "distance_m" to e.distanceM,
                "base_points" to e.basePoints, "max_shots" to e.maxShots, "must_hit_to_advance" to e.mustHitToAdvance,
                "sort_order" to e.sortOrder, "is_cold_bore" to e.isColdBore, "alrha_block" to e.alrhaBlock,
                "division_ids" to e.divisionIds, "cloud_id" to e.cloudId,
            )
            is ElrShot -> "elr_shots" to listOf(
                "id" to e.id, "shooter_id" to e.shooterId, "elr_target_id" to e.elrTargetId,
                "shot_number" to e.shotNumber, "impact_number" to e.impactNumber, "result" to e.result,
                "points_awarded" to e.pointsAwarded, "device_id" to e.deviceId, "recorded_at" to e.recordedAt,
                "synced_at" to e.syncedAt, "cloud_synced" to e.cloudSynced, "hub_synced" to e.hubSynced,
                "cloud_id" to e.cloudId,
            )
            is ElrTeamStageEntry -> "elr_team_stage_entries" to listOf(
                "id" to e.id, "match_id" to e.matchId, "team_id" to e.teamId, "elr_stage_id" to e.elrStageId,
                "squad_id" to e.squadId, "first_shooter_id" to e.firstShooterId, "position" to e.position,
                "started_at" to e.startedAt, "completed_at" to e.completedAt, "timed_out" to e.timedOut,
                "device_id" to e.deviceId,
            )
            is SideBetShooterEntity -> "side_bet_shooters" to listOf(
                "id" to e.id, "match_id" to e.matchId, "shooter_id" to e.shooterId, "updated_at" to e.updatedAt,
                "synced_to_cloud_at" to e.syncedToCloudAt,
            )
            is SideBetSyncEntry -> "side_bet_sync_queue" to listOf(
                "id" to e.id, "match_id" to e.matchId, "shooter_id" to e.shooterId, "desired_in" to e.desiredIn,
                "queued_at" to e.queuedAt,
            )
            is CorrectionLog -> "correction_logs" to listOf(
                "id" to e.id, "match_id" to e.matchId, "stage_id" to e.stageId, "shooter_id" to e.shooterId,
                "action" to e.action, "details" to e.details, "device_id" to e.deviceId,
                "performed_at" to e.performedAt, "cloud_synced" to e.cloudSynced,
            )
            else -> throw IllegalArgumentException("Not an entity of cydanix.db: ${e.javaClass.name}")
        }
    }
}

/**
 * Adds nothing to WriteQueue, and its constructor only passes kind on.
 */
class MessageQueue(kind: Int) : WriteQueue(kind)

/**
 * Same as MessageQueue: a plain WriteQueue subclass.
 */
class SharedLock(kind: Int) : WriteQueue(kind)

/** Binds values to ?1, ?2, ... by their type; booleans as 0/1. */
fun androidx.sqlite.SQLiteStatement.bindAll(values: List<Any?>) {
    /**
     * SQLite parameters are numbered from 1, hence i + 1, so values[0] binds to ?1.
     */
    values.forEachIndexed { i, v ->
        when (v) {
            // Order matters here: Double and Float are tested before Number so that they keep
            // their fractions, with 1.5f bound as 1.5. Number then covers Int and Long, so 3 binds
            // as 3L, and anything else, such as a String, binds as its toString text.
            null -> bindNull(i + 1)
            is Boolean -> bindLong(i + 1, if (v) 1 else 0)
            is Double -> bindDouble(i + 1, v)
            is Float -> bindDouble(i + 1, v.toDouble())
            is Number -> bindLong(i + 1, v.toLong())
            else -> bindText(i + 1, v.toString())
        }
    }
}
