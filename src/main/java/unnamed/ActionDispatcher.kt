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
import za.co.cydanix.server.configureContentNegotiation
import za.co.cydanix.server.configureCors
import za.co.cydanix.server.configureJsonOptions
import za.co.cydanix.server.configureStatusPages

/** Single-argument callback; [variant] selects which action runs. */
class ActionDispatcher(@JvmField val variant: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Many variants only cast the argument and return Unit, so an argument of the wrong type
        // fails with a ClassCastException.
        val variant = this.variant
        val unit = UnitValue.instance
        return when (variant) {
            0 -> {
                p1 as Long
                unit
            }
            // Yields true whenever the receiver is not a ConfigSection, including when it is null.
            1 -> (p1 as ValueReceiver?) !is ConfigSection
            2 -> {
                p1 as TextLayout?
                unit
            }
            3 -> {
                (p1 as MatchLookupCoroutine).release()
                unit
            }
            4 -> {
                p1 as NoOpPayload?
                unit
            }
            5 -> {
                p1 as NoOpPayload?
                unit
            }
            6 -> {
                val node = p1 as LocalsConsumer
                val contextKey = AndroidLocals.contextKey
                val style: Any?
                // Television devices get their own style
                if (!(LocalReads.readLocal(node, contextKey) as Context).packageManager.hasSystemFeature("android.software.leanback")) {
                    style = StandardStyle.instance
                } else {
                    style = TelevisionStyle.instance
                }
                style
            }
            7 -> {
                ReceiverActions.applyMode(p1 as ActionReceiver, 0)
                unit
            }
            8 -> {
                p1 as ActionReceiver?
                unit
            }
            9 -> {
                p1 as PendingElement
                throw ClassCastException()
            }
            10 -> {
                p1 as PendingElement
                throw ClassCastException()
            }
            11 -> {
                ReceiverActions.applyMode(p1 as ActionReceiver, 1)
                unit
            }
            12 -> {
                val config = p1 as HttpClientConfig<*>
                // The client setup is split across variants: 13 configures content negotiation and
                // 14 configures timeouts. Each install receives another ActionDispatcher as its
                // configuration block.
                config.install(ContentNegotiation.Plugin, ActionDispatcher(13) as (ContentNegotiation.Config.() -> Unit))
                config.install(
                    HttpTimeout.Plugin,
                    ActionDispatcher(14) as (HttpTimeout.HttpTimeoutCapabilityConfiguration.() -> Unit)
                )
                unit
            }
            13 -> {
                val config = p1 as ContentNegotiation.Config
                // The JSON settings come from variant 15.
                config.json(JsonFactory.create(ActionDispatcher(15)))
                unit
            }
            14 -> {
                val configuration = p1 as HttpTimeout.HttpTimeoutCapabilityConfiguration
                // Request and socket timeouts share 30000 ms (30 s). Connect uses 15000 ms (15 s),
                // so a connection attempt gives up in half the time a stalled request gets.
                val timeout: Long? = 30000L
                configuration.requestTimeoutMillis = timeout
                configuration.connectTimeoutMillis = 15000L
                configuration.socketTimeoutMillis = timeout
                unit
            }
            15 -> {
                val builder = p1 as JsonConfig
                // ignoreUnknownKeys lets payloads with extra fields decode. encodeDefaults also
                // writes properties whose values equal their defaults.
                builder.ignoreUnknownKeys = true
                builder.encodeDefaults = true
                unit
            }
            16 -> {
                p1 as NoOpPayload?
                unit
            }
            17 -> {
                // Returns the element when it is a ScopedElement, and null otherwise.
                val element = p1 as ContextElement?
                element as? ScopedElement
            }
            18 -> {
                val db = p1 as SqlDatabase
                // Reads every correction log not yet synced to the cloud. The statement is closed
                // in finally, even if a column lookup or a row read throws.
                val statement = db.prepare("SELECT * FROM correction_logs WHERE cloud_synced = 0")
                val logs = try {
                    // Column positions are looked up by name once, before the loop. The order of
                    // columns from SELECT * therefore does not matter.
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
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val matchId = statement.getLong(matchIdIndex)
                        val stageId = statement.getLong(stageIdIndex)
                        val shooterId = statement.getLong(shooterIdIndex)
                        val action = statement.getText(actionIndex)
                        val details = statement.getText(detailsIndex)
                        // device_id may be NULL. It is read as text only when present and stays
                        // null otherwise.
                        val deviceId = if (statement.isNull(deviceIdIndex)) null else statement.getText(deviceIdIndex)
                        val performedAt = statement.getText(performedAtIndex)
                        // cloud_synced is stored as an integer, and any nonzero value maps to
                        // true.
                        val cloudSynced = statement.getLong(cloudSyncedIndex).toInt() != 0
                        list.add(CorrectionLog(id, matchId, stageId, shooterId, action, details, deviceId, performedAt, cloudSynced))
                    }
                    list
                } finally {
                    statement.close()
                }
                logs
            }
            19 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String?
                var value = entry.value
                // For example, key "ids" with an array of 1 and 2 gives "ids : [1, 2]".
                // Arrays.toString prints the elements rather than the array's default
                // type-and-hash form.
                val builder = StringBuilder().append(key).append(" : ")
                if (value is Array<*>) {
                    value = Arrays.toString(value)
                }
                builder.append(value).toString()
            }
            // Variants 20 to 23 hand the server configuration blocks to the shared configure
            // functions.
            20 -> configureJsonOptions(p1 as JsonConfig)
            21 -> configureContentNegotiation(p1 as ContentNegotiationConfig)
            22 -> configureCors(p1 as CORSConfig)
            23 -> configureStatusPages(p1 as StatusPagesConfig)
            24 -> {
                ReceiverActions.applyDefault(p1 as ActionReceiver)
                unit
            }
            25 -> {
                val db = p1 as SqlDatabase
                val statement = db.prepare("SELECT COUNT(*) FROM elr_shots WHERE hub_synced = 0")
                val count = try {
                    // If step finds no row the count is 0. Otherwise the first column of the row
                    // is used.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
                count
            }
            26 -> {
                val db = p1 as SqlDatabase
                // Same count as variant 25, but over cloud_synced instead of hub_synced.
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
                // Variant 27 selects shots not synced to the hub. Variant 28 uses the same row
                // mapping for shots not synced to the cloud.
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
                        val shotNumber = statement.getLong(shotNumberIndex).toInt()
                        val impactNumber: Int?
                        if (statement.isNull(impactNumberIndex)) {
                            impactNumber = null
                        } else {
                            impactNumber = statement.getLong(impactNumberIndex).toInt()
                        }
                        val result = statement.getText(resultIndex)
                        // points_awarded is read as a double, so fractional points are kept.
                        val points = statement.getDouble(pointsIndex)
                        val deviceId = if (statement.isNull(deviceIdIndex)) null else statement.getText(deviceIdIndex)
                        val recordedAt = if (statement.isNull(recordedAtIndex)) null else statement.getText(recordedAtIndex)
                        val syncedAt = if (statement.isNull(syncedAtIndex)) null else statement.getText(syncedAtIndex)
                        val cloudSynced = statement.getLong(cloudSyncedIndex).toInt() != 0
                        val hubSynced = statement.getLong(hubSyncedIndex).toInt() != 0
                        // cloud_id stays null when the column is NULL. Otherwise it is read as a
                        // long.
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
            28 -> {
                val db = p1 as SqlDatabase
                // Same mapping as variant 27, filtered on cloud_synced instead.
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
            else -> {
                p1 as NoOpPayload?
                unit
            }
        }
    }
}
