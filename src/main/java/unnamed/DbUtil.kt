package unnamed

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import za.co.cydanix.server.db.AppDatabase
import kotlin.math.pow

/** JSON object writers shared by the row encoders, and the scoring of ELR hits. */
object DbUtil {
    @JvmStatic
    fun putNumber(builder: JsonObjectBuilder, key: String, value: Number?) {
        builder.put(key, value)
    }

    @JvmStatic
    fun putInt(builder: JsonObjectBuilder, key: String, value: Number?) {
        builder.put(key, value)
    }

    @JvmStatic
    fun putString(builder: JsonObjectBuilder, key: String, value: String?) {
        builder.put(key, value)
    }

    @JvmStatic
    fun putBoolean(builder: JsonObjectBuilder, key: String, value: Boolean?) {
        builder.put(key, value)
    }

    @JvmStatic
    fun putArray(builder: JsonObjectBuilder, key: String, content: Callback) {
        builder.putJsonArray(key) { content.invoke(this) }
    }

    /** Adds the object [content] writes to an array. */
    @JvmStatic
    fun appendTo(builder: JsonArrayBuilder, content: Callback) {
        builder.addJsonObject { content.invoke(this) }
    }

    /**
     * Points for an ELR hit on the given shot at a target: its base points (the distance in
     * metres when the match scores by distance), halved for each shot after the first.
     */
    @JvmStatic
    fun hitScore(stageLabel: String, basePoints: Double, distanceM: Int, shotNumber: Int, distanceBased: Boolean): Double {
        val base = if (distanceBased) distanceM.toDouble() else basePoints
        return base * 0.5.pow(shotNumber - 1)
    }

    /** Team sequence: a shooter's first hit on the target scores, the other shots score 0. */
    suspend fun recordShot(database: AppDatabase, shooterId: Long, target: ElrTarget, stageLabel: String?, distanceBased: Boolean) {
        val shots = database.elrDao().shotsFor(shooterId, target.id)
        val firstHit = shots.firstOrNull { it.result == "hit" }
        for (shot in shots) {
            val points = if (shot === firstHit) hitScore(stageLabel ?: "", target.basePoints, target.distanceM, shot.shotNumber, distanceBased) else 0.0
            if (points != shot.pointsAwarded) database.elrDao().insertShot(shot.copy(pointsAwarded = points))
        }
    }

    /**
     * Team sequence: numbers the impacts on each target across the team's shooters, in the order
     * the shots were recorded; shots that already have an impact number keep it.
     */
    suspend fun applyPairs(database: AppDatabase, matchId: Long, pairs: Set<Pair<Long, Long>>) {
        for ((targetId, shooterIds) in pairs.groupBy({ it.second }, { it.first })) {
            val shots = shooterIds.flatMap { database.elrDao().shotsFor(it, targetId) }
                .sortedWith(compareBy({ it.recordedAt }, { it.shotNumber }))
            var next = shots.mapNotNull { it.impactNumber }.maxOrNull() ?: 0
            for (shot in shots) {
                if (shot.impactNumber == null) database.elrDao().insertShot(shot.copy(impactNumber = ++next))
            }
        }
    }
}
