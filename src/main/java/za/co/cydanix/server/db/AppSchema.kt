/*
 * Holds the version number and the DDL that creates the database: seventeen CREATE TABLE
 * statements followed by nine indexes. Shared fragments keep the key column, the sync columns and
 * the foreign key form the same across tables. WriteQueue.columns writes to these column names.
 * The unique indexes are the clashes that its INSERT OR REPLACE settles for the leaf tables.
 */
package za.co.cydanix.server.db

/** The tables of cydanix.db: every column the query callbacks read or write. */
object AppSchema {
    /**
     * Passed together with STATEMENTS to the base constructor by AppDatabase.
     */
    const val VERSION = 1

    /**
     * AUTOINCREMENT stops SQLite from reusing the id of a deleted row, so a replaced score always
     * gets a fresh, larger id. WriteQueue leaves this column out when the entity's id is 0.
     */
    private const val ID = "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
    /**
     * Shared by scores, stage_times and elr_shots. Both flags default to 0, so a row inserted
     * without them starts as not yet synced to the cloud or the hub. The timestamps here are TEXT,
     * while the side bet tables keep theirs as INTEGER.
     */
    private const val SYNC = "device_id TEXT, recorded_at TEXT, synced_at TEXT, " +
        "cloud_synced INTEGER NOT NULL DEFAULT 0, hub_synced INTEGER NOT NULL DEFAULT 0"

    /**
     * ref("match_id", "matches") expands to match_id INTEGER NOT NULL REFERENCES matches(id) ON
     * DELETE CASCADE. Deleting a match therefore removes its squads, their shooters and those
     * shooters' scores in turn. SQLite applies these actions only on a connection with foreign
     * keys turned on.
     */
    private fun ref(column: String, table: String) =
        "$column INTEGER NOT NULL REFERENCES $table(id) ON DELETE CASCADE"

    @JvmField
    val STATEMENTS = listOf(
        "CREATE TABLE matches ($ID, name TEXT NOT NULL, date TEXT, location TEXT, status TEXT NOT NULL, " +
            "scoring_type TEXT NOT NULL, alrha_class TEXT, side_bet_enabled INTEGER NOT NULL DEFAULT 0, " +
            "royal_flush_enabled INTEGER NOT NULL DEFAULT 0, concurrent_relays INTEGER NOT NULL DEFAULT 1, " +
            "elr_distance_based_scoring INTEGER NOT NULL DEFAULT 0, " +
            "elr_engagement_mode TEXT NOT NULL DEFAULT 'target_by_target', elr_team_time_limit_seconds INTEGER, " +
            "alternate_scoring INTEGER NOT NULL DEFAULT 0, notes TEXT, cloud_id INTEGER, hub_remote_match_id INTEGER, " +
            "hub_server_ip TEXT, synced_at TEXT, last_cloud_pull_at TEXT, last_hub_pull_at TEXT, " +
            "cloud_updated_at TEXT, corrections_pin TEXT, last_used_mode TEXT)",
        "CREATE TABLE squads ($ID, ${ref("match_id", "matches")}, name TEXT NOT NULL, " +
            "sort_order INTEGER NOT NULL DEFAULT 0, cloud_id INTEGER)",
        "CREATE TABLE divisions ($ID, ${ref("match_id", "matches")}, name TEXT NOT NULL)",
        "CREATE TABLE categories ($ID, ${ref("match_id", "matches")}, name TEXT NOT NULL, slug TEXT)",
        "CREATE TABLE shooters ($ID, ${ref("squad_id", "squads")}, name TEXT NOT NULL, bib_number TEXT, " +
            "division_id INTEGER, team TEXT, sort_order INTEGER NOT NULL DEFAULT 0, " +
            "status TEXT NOT NULL DEFAULT 'active', is_coached INTEGER NOT NULL DEFAULT 0, gong_position INTEGER, " +
            "shared_rifle_key TEXT, alrha_class TEXT, cloud_id INTEGER)",
        "CREATE TABLE shooter_categories (${ref("shooter_id", "shooters")}, " +
            "${ref("category_id", "categories")}, PRIMARY KEY (shooter_id, category_id))",
        "CREATE TABLE target_sets ($ID, ${ref("match_id", "matches")}, label TEXT NOT NULL, " +
            "distance_meters INTEGER NOT NULL, distance_multiplier REAL NOT NULL DEFAULT 1, " +
            "sort_order INTEGER NOT NULL DEFAULT 0, is_tiebreaker INTEGER NOT NULL DEFAULT 0, " +
            "is_timed_stage INTEGER NOT NULL DEFAULT 0, par_time_seconds REAL, cloud_id INTEGER)",
        "CREATE TABLE gongs ($ID, ${ref("target_set_id", "target_sets")}, number INTEGER NOT NULL, label TEXT, " +
            "multiplier REAL NOT NULL DEFAULT 1, cloud_id INTEGER)",
        "CREATE TABLE scores ($ID, ${ref("shooter_id", "shooters")}, ${ref("gong_id", "gongs")}, " +
            "is_hit INTEGER NOT NULL, $SYNC, cloud_score_id INTEGER)",
        "CREATE TABLE stage_times ($ID, ${ref("shooter_id", "shooters")}, ${ref("target_set_id", "target_sets")}, " +
            "time_seconds REAL NOT NULL, $SYNC, cloud_id INTEGER)",
        "CREATE TABLE elr_stages ($ID, ${ref("match_id", "matches")}, label TEXT NOT NULL, stage_type TEXT NOT NULL, " +
            "sort_order INTEGER NOT NULL DEFAULT 0, profile_name TEXT, profile_multipliers TEXT, alrha_class TEXT, " +
            "cloud_id INTEGER)",
        "CREATE TABLE elr_targets ($ID, ${ref("elr_stage_id", "elr_stages")}, name TEXT NOT NULL, " +
            "distance_m INTEGER NOT NULL, base_points REAL NOT NULL, max_shots INTEGER NOT NULL, " +
            "must_hit_to_advance INTEGER NOT NULL, sort_order INTEGER NOT NULL DEFAULT 0, " +
            "is_cold_bore INTEGER NOT NULL DEFAULT 0, alrha_block TEXT, division_ids TEXT, cloud_id INTEGER)",
        "CREATE TABLE elr_shots ($ID, ${ref("shooter_id", "shooters")}, ${ref("elr_target_id", "elr_targets")}, " +
            "shot_number INTEGER NOT NULL, impact_number INTEGER, result TEXT NOT NULL, " +
            "points_awarded REAL NOT NULL DEFAULT 0, $SYNC, cloud_id INTEGER)",
        "CREATE TABLE elr_team_stage_entries ($ID, ${ref("match_id", "matches")}, team_id INTEGER NOT NULL, " +
            "${ref("elr_stage_id", "elr_stages")}, squad_id INTEGER, first_shooter_id INTEGER, position INTEGER, " +
            "started_at TEXT, completed_at TEXT, timed_out INTEGER NOT NULL DEFAULT 0, device_id TEXT)",
        "CREATE TABLE side_bet_shooters ($ID, ${ref("match_id", "matches")}, shooter_id INTEGER NOT NULL, " +
            "updated_at INTEGER NOT NULL, synced_to_cloud_at INTEGER)",
        "CREATE TABLE side_bet_sync_queue ($ID, ${ref("match_id", "matches")}, shooter_id INTEGER NOT NULL, " +
            "desired_in INTEGER NOT NULL, queued_at INTEGER NOT NULL)",
        "CREATE TABLE correction_logs ($ID, ${ref("match_id", "matches")}, stage_id INTEGER NOT NULL, " +
            "shooter_id INTEGER NOT NULL, action TEXT NOT NULL, details TEXT NOT NULL, device_id TEXT, " +
            "performed_at TEXT NOT NULL, cloud_synced INTEGER NOT NULL DEFAULT 0)",
        // The keys the upserts replace on: one score per shooter and gong, one time per shooter and
        // stage, one buy-in per shooter and match, one entry per team and stage.
        "CREATE UNIQUE INDEX index_scores_shooter_gong ON scores(shooter_id, gong_id)",
        "CREATE UNIQUE INDEX index_stage_times_shooter_stage ON stage_times(shooter_id, target_set_id)",
        "CREATE UNIQUE INDEX index_side_bet_shooters_match_shooter ON side_bet_shooters(match_id, shooter_id)",
        "CREATE UNIQUE INDEX index_elr_team_stage_entries_team_stage ON elr_team_stage_entries(team_id, elr_stage_id)",
        "CREATE INDEX index_elr_shots_shooter_target ON elr_shots(shooter_id, elr_target_id, shot_number)",
        "CREATE INDEX index_shooters_squad ON shooters(squad_id)",
        "CREATE INDEX index_squads_match ON squads(match_id)",
        "CREATE INDEX index_target_sets_match ON target_sets(match_id)",
        "CREATE INDEX index_gongs_target_set ON gongs(target_set_id)",
    )
}
