package unnamed

import android.content.Context
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

// Helpers of the cloud sync steps: the JSON readers, the local -> cloud id index of one match, and the settings keys.

val JsonElement?.jsonArrayOrNull: JsonArray? get() = this as? JsonArray
val JsonElement?.jsonObjectOrNull: JsonObject? get() = this as? JsonObject
val JsonElement.asPrimitive: JsonPrimitive? get() = this as? JsonPrimitive
val JsonPrimitive.asLongOrNull: Long? get() = longOrNull
val JsonPrimitive.asIntOrNull: Int? get() = intOrNull

fun <K, V> lookup(key: K, map: Map<K, V>): V? = map[key]

/** Local id -> cloud id maps of one match (and the local links the PRS push groups by). */
data class SyncSnapshot(
    val shooterRemote: Map<Long, Long>,
    val squadIdByShooter: Map<Long, Long>,
    val cloudSquadIds: Map<Long, Long>,
    val targetSets: Map<Long, Long>,
    val gongRemote: Map<Long, Long>,
    val stageIdByTarget: Map<Long, Long>,
    val gongNumberByTarget: Map<Long, Int>,
    val elrTargetIds: Map<Long, Long>,
)

data class ScoredShot(val score: ScoreEntity, val gongNumber: Int)

data class PendingStageTime(val stageTime: StageTimeEntity, val shooterId: Long, val targetSetId: Long)

object SettingsKeys {
    const val PREFS = "settings"
    const val CLOUD_URL = "cloud_url"
    const val LAST_SYNC_MS = "last_sync_ms"

    /** The cloud's address when one is set; callers keep their own default. */
    fun cloudUrl(context: Context): String? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(CLOUD_URL, null)?.trimEnd('/')
}
