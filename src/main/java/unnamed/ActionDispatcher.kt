/*
 * Reads sync-related data from a local SQL database, and the integer variant fixed at construction
 * picks the query that each call runs. invoke takes the database as its only argument. Variant 18
 * lists correction_logs rows that are not yet cloud-synced, 25 and 26 count elr_shots rows that
 * are not yet hub-synced or cloud-synced, and 27 and 28 return those same unsynced elr_shots rows
 * as ElrShot objects. Every query branch prepares one statement, reads it inside try and closes it
 * in finally. Any other variant throws IllegalArgumentException.
 */
package unnamed

import android.content.Context
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.server.plugins.cors.CORSConfig
import io.ktor.server.plugins.statuspages.StatusPagesConfig
import java.util.ArrayList
import java.util.Arrays

/** Single-argument callback; [variant] selects which action runs. */
class ActionDispatcher(@JvmField val variant: Int) : (Any?) -> Any? {

    /**
     * Each branch casts p1 to SqlDatabase, so a caller passing anything else fails the cast before
     * any query runs; null fails too, because the target type is non-null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        // Dispatch depends only on the stored variant, and the result type differs per branch (a
        // list for 18, 27 and 28, an Int for 25 and 26), so callers must know which variant they
        // built.
        return when (variant) {
            18 -> {
                val db = p1 as SqlDatabase
                // SELECT * is read by column name, not by position, so the physical column order
                // of the table does not affect this mapping.
                val statement = db.prepare("SELECT * FROM correction_logs WHERE cloud_synced = 0")
                val logs = try {
                    // Column positions are resolved once, before the row loop, so each row is then
                    // read by index only.
                    val idIndex = SharedUtils.columnIndexOrThrow(statement, "id")
                    val matchIdIndex = SharedUtils.columnIndexOrThrow(statement, "match_id")
                    val stageIdIndex = SharedUtils.columnIndexOrThrow(statement, "stage_id")
                    val shooterIdIndex = SharedUtils.columnIndexOrThrow(statement, "shooter_id")
                    val actionIndex = SharedUtils.columnIndexOrThrow(statement, "action")
                    val detailsIndex = SharedUtils.columnIndexOrThrow(statement, "details")
                    val deviceIdIndex = SharedUtils.columnIndexOrThrow(statement, "device_id")
                    val performedAtIndex = SharedUtils.columnIndexOrThrow(statement, "performed_at")
                    val cloudSyncedIndex = SharedUtils.columnIndexOrThrow(statement, "cloud_synced")
                    val list = ArrayList<CorrectionLog>()
                    // step advances one row and returns false after the last one, so an empty
                    // result yields an empty list rather than null.
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val matchId = statement.getLong(matchIdIndex)
                        val stageId = statement.getLong(stageIdIndex)
                        val shooterId = statement.getLong(shooterIdIndex)
                        val action = statement.getText(actionIndex)
                        val details = statement.getText(detailsIndex)
                        // device_id may be NULL; isNull is checked first so that a NULL becomes
                        // Kotlin null instead of being read as text.
                        val deviceId = if (statement.isNull(deviceIdIndex)) null else statement.getText(deviceIdIndex)
                        val performedAt = statement.getText(performedAtIndex)
                        // The flag is stored as an integer: 0 maps to false and any other value,
                        // such as 1 or 2, maps to true.
                        val cloudSynced = statement.getLong(cloudSyncedIndex).toInt() != 0
                        // Arguments are positional, so they must stay in the order of
                        // CorrectionLog's constructor parameters.
                        list.add(CorrectionLog(id, matchId, stageId, shooterId, action, details, deviceId, performedAt, cloudSynced))
                    }
                    list
                } finally {
                    // Runs on both normal exit and exception, so the statement is released even if
                    // a column lookup or a row read throws; the exception still reaches the
                    // caller.
                    statement.close()
                }
                logs
            }
            25 -> {
                val db = p1 as SqlDatabase
                // COUNT(*) without GROUP BY produces one row, so step normally returns true; the
                // else 0 covers a statement that yields no row.
                val statement = db.prepare("SELECT COUNT(*) FROM elr_shots WHERE hub_synced = 0")
                val count = try {
                    // getLong(0) reads the single result column; toInt keeps only the low 32 bits,
                    // so a count above Int.MAX_VALUE would wrap.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
                count
            }
            26 -> {
                val db = p1 as SqlDatabase
                // Same as variant 25, but rows are filtered on cloud_synced instead of hub_synced.
                val statement = db.prepare("SELECT COUNT(*) FROM elr_shots WHERE cloud_synced = 0")
                val count = try {
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
                count
            }
            27 -> {
                val db = p1 as SqlDatabase
                // Variants 27 and 28 share the same row mapping and differ only in the WHERE
                // column, so a change to the elr_shots columns or to ElrShot must be made in both.
                val statement = db.prepare("SELECT * FROM elr_shots WHERE hub_synced = 0")
                val shots = try {
                    val idIndex = SharedUtils.columnIndexOrThrow(statement, "id")
                    val shooterIdIndex = SharedUtils.columnIndexOrThrow(statement, "shooter_id")
                    val targetIdIndex = SharedUtils.columnIndexOrThrow(statement, "elr_target_id")
                    val shotNumberIndex = SharedUtils.columnIndexOrThrow(statement, "shot_number")
                    val impactNumberIndex = SharedUtils.columnIndexOrThrow(statement, "impact_number")
                    val resultIndex = SharedUtils.columnIndexOrThrow(statement, "result")
                    val pointsIndex = SharedUtils.columnIndexOrThrow(statement, "points_awarded")
                    val deviceIdIndex = SharedUtils.columnIndexOrThrow(statement, "device_id")
                    val recordedAtIndex = SharedUtils.columnIndexOrThrow(statement, "recorded_at")
                    val syncedAtIndex = SharedUtils.columnIndexOrThrow(statement, "synced_at")
                    val cloudSyncedIndex = SharedUtils.columnIndexOrThrow(statement, "cloud_synced")
                    val hubSyncedIndex = SharedUtils.columnIndexOrThrow(statement, "hub_synced")
                    val cloudIdIndex = SharedUtils.columnIndexOrThrow(statement, "cloud_id")
                    val list = ArrayList<ElrShot>()
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val shooterId = statement.getLong(shooterIdIndex)
                        val targetId = statement.getLong(targetIdIndex)
                        // shot_number is read as a Long and narrowed with toInt.
                        val shotNumber = statement.getLong(shotNumberIndex).toInt()
                        val impactNumber: Int?
                        if (statement.isNull(impactNumberIndex)) {
                            impactNumber = null
                        } else {
                            impactNumber = statement.getLong(impactNumberIndex).toInt()
                        }
                        val result = statement.getText(resultIndex)
                        // points_awarded is read as a Double, so fractional points keep their
                        // fraction.
                        val points = statement.getDouble(pointsIndex)
                        val deviceId = if (statement.isNull(deviceIdIndex)) null else statement.getText(deviceIdIndex)
                        val recordedAt = if (statement.isNull(recordedAtIndex)) null else statement.getText(recordedAtIndex)
                        val syncedAt = if (statement.isNull(syncedAtIndex)) null else statement.getText(syncedAtIndex)
                        val cloudSynced = statement.getLong(cloudSyncedIndex).toInt() != 0
                        val hubSynced = statement.getLong(hubSyncedIndex).toInt() != 0
                        // cloud_id stays a Long?, so an unset id is null rather than 0.
                        val cloudId: Long? = if (statement.isNull(cloudIdIndex)) null else statement.getLong(cloudIdIndex)
                        // The thirteen arguments are positional and must match ElrShot's
                        // constructor order.
                        list.add(
                            ElrShot(
                                id, shooterId, targetId, shotNumber, impactNumber, result, points,
                                deviceId, recordedAt, syncedAt, cloudSynced, hubSynced, cloudId
                            )
                        )
                    }
                    list
                } finally {
                    statement.close()
                }
                shots
            }
            28 -> {
                val db = p1 as SqlDatabase
                // Identical to variant 27 except for the filter: a row with hub_synced = 1 and
                // cloud_synced = 0 appears here but not in 27.
                val statement = db.prepare("SELECT * FROM elr_shots WHERE cloud_synced = 0")
                val shots = try {
                    val idIndex = SharedUtils.columnIndexOrThrow(statement, "id")
                    val shooterIdIndex = SharedUtils.columnIndexOrThrow(statement, "shooter_id")
                    val targetIdIndex = SharedUtils.columnIndexOrThrow(statement, "elr_target_id")
                    val shotNumberIndex = SharedUtils.columnIndexOrThrow(statement, "shot_number")
                    val impactNumberIndex = SharedUtils.columnIndexOrThrow(statement, "impact_number")
                    val resultIndex = SharedUtils.columnIndexOrThrow(statement, "result")
                    val pointsIndex = SharedUtils.columnIndexOrThrow(statement, "points_awarded")
                    val deviceIdIndex = SharedUtils.columnIndexOrThrow(statement, "device_id")
                    val recordedAtIndex = SharedUtils.columnIndexOrThrow(statement, "recorded_at")
                    val syncedAtIndex = SharedUtils.columnIndexOrThrow(statement, "synced_at")
                    val cloudSyncedIndex = SharedUtils.columnIndexOrThrow(statement, "cloud_synced")
                    val hubSyncedIndex = SharedUtils.columnIndexOrThrow(statement, "hub_synced")
                    val cloudIdIndex = SharedUtils.columnIndexOrThrow(statement, "cloud_id")
                    val list = ArrayList<ElrShot>()
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val shooterId = statement.getLong(shooterIdIndex)
                        val targetId = statement.getLong(targetIdIndex)
                        val shotNumber = statement.getLong(shotNumberIndex).toInt()
                        val impactNumber: Int?
                        if (statement.isNull(impactNumberIndex)) {
                            impactNumber = null
                        } else {
                            impactNumber = statement.getLong(impactNumberIndex).toInt()
                        }
                        val result = statement.getText(resultIndex)
                        val points = statement.getDouble(pointsIndex)
                        val deviceId = if (statement.isNull(deviceIdIndex)) null else statement.getText(deviceIdIndex)
                        val recordedAt = if (statement.isNull(recordedAtIndex)) null else statement.getText(recordedAtIndex)
                        val syncedAt = if (statement.isNull(syncedAtIndex)) null else statement.getText(syncedAtIndex)
                        val cloudSynced = statement.getLong(cloudSyncedIndex).toInt() != 0
                        val hubSynced = statement.getLong(hubSyncedIndex).toInt() != 0
                        val cloudId: Long? = if (statement.isNull(cloudIdIndex)) null else statement.getLong(cloudIdIndex)
                        list.add(
                            ElrShot(
                                id, shooterId, targetId, shotNumber, impactNumber, result, points,
                                deviceId, recordedAt, syncedAt, cloudSynced, hubSynced, cloudId
                            )
                        )
                    }
                    list
                } finally {
                    statement.close()
                }
                shots
            }
            else -> throw IllegalArgumentException("ActionDispatcher has no variant $variant")
        }
    }
}
