package za.co.cydanix.server.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.time.Instant
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import unnamed.ElrShot
import unnamed.ScoreEntity
import unnamed.asIntOrNull
import unnamed.asLongOrNull
import unnamed.asPrimitive
import unnamed.jsonArrayOrNull
import unnamed.jsonObjectOrNull
import unnamed.lookup
import za.co.cydanix.server.db.AppDatabase

class CloudSyncWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    // Stores remote ELR shots locally, mapping remote shooter/target ids to local ones.
    suspend fun syncElrShots(
        database: AppDatabase,
        data: JsonObject,
        shooterIdMap: Map<Long, Long>,
        targetIdMap: Map<Long, Long>,
        ownDeviceId: String,
    ) {
        val remoteShots = data["elr_shots"].jsonArrayOrNull ?: return
        remoteShots.forEach { el ->
            val obj = el.jsonObjectOrNull ?: return@forEach
            // A JSON null device id counts as absent, so that shot is never treated as this
            // device's own.
            val sourceDeviceId = obj["device_id"]?.asPrimitive?.let { if (it is JsonNull) null else it.content }
            // Shots recorded on this device are already present locally.
            if (sourceDeviceId != null && sourceDeviceId == ownDeviceId) return@forEach

            val remoteShooterId = obj["shooter_id"]?.asPrimitive?.asLongOrNull ?: return@forEach
            val remoteTargetId = obj["elr_target_id"]?.asPrimitive?.asLongOrNull ?: return@forEach
            // Shots whose shooter or target has no local mapping are dropped, so the id maps must
            // be complete first.
            val localShooterId = lookup(remoteShooterId, shooterIdMap) ?: return@forEach
            val localTargetId = lookup(remoteTargetId, targetIdMap) ?: return@forEach
            val shotNumber = obj["shot_number"]?.asPrimitive?.asIntOrNull ?: return@forEach
            val impactNumber = obj["impact_number"]?.asPrimitive?.asIntOrNull
            val result = obj["result"]?.asPrimitive?.let { if (it is JsonNull) null else it.content } ?: return@forEach
            val recordedAt = obj["recorded_at"]?.asPrimitive?.let { if (it is JsonNull) null else it.content }
            // A missing or non-numeric value is stored as 0.0 points.
            val pointsAwarded = obj["points_awarded"]?.asPrimitive?.content?.toDoubleOrNull() ?: 0.0

            // A row matching this shooter, target and shot number is reused, so syncing again
            // updates it in place.
            val existing = database.getDivisionDao().findShots(localShooterId, localTargetId)
                .firstOrNull { it.shotNumber == shotNumber }
            val local = ElrShot(
                id = existing?.id ?: 0L,
                shooterId = localShooterId,
                targetId = localTargetId,
                shotNumber = shotNumber,
                impactNumber = impactNumber,
                result = result,
                pointsAwarded = pointsAwarded,
                deviceId = sourceDeviceId,
                recordedAt = recordedAt,
                timestamp = existing?.timestamp ?: Instant.now().toString(),
                synced = existing?.synced ?: false,
            )

            database.getDivisionDao().upsertShot(local)
        }
    }

    // Stores remote PRS shots locally, resolving the local score id per stage and shot number.
    suspend fun syncPrsShots(
        database: AppDatabase,
        data: JsonObject,
        shooterIdMap: Map<Long, Long>,
        stageIdMap: Map<Long, Long>,
        scoreIdMap: Map<Long, Map<Int, Long>>,
        ownDeviceId: String,
    ) {
        val remoteShots = data["prs_shots"].jsonArrayOrNull ?: return
        remoteShots.forEach { el ->
            val obj = el.jsonObjectOrNull ?: return@forEach
            val sourceDeviceId = obj["device_id"]?.asPrimitive?.let { if (it is JsonNull) null else it.content }
            // Shots recorded on this device are already present locally.
            if (sourceDeviceId != null && sourceDeviceId == ownDeviceId) return@forEach

            val remoteShooterId = obj["shooter_id"]?.asPrimitive?.asLongOrNull ?: return@forEach
            val remoteStageId = obj["stage_id"]?.asPrimitive?.asLongOrNull ?: return@forEach
            val localShooterId = lookup(remoteShooterId, shooterIdMap) ?: return@forEach
            val localStageId = lookup(remoteStageId, stageIdMap) ?: return@forEach
            val shotNumber = obj["shot_number"]?.asPrimitive?.asIntOrNull ?: return@forEach

            val result = obj["result"]?.asPrimitive?.let { if (it is JsonNull) null else it.content } ?: return@forEach
            val recordedAt = obj["recorded_at"]?.asPrimitive?.let { if (it is JsonNull) null else it.content }

            // This map is keyed by the local stage id, then by shot number. Shot 3 on local stage
            // 5 uses scoreIdMap[5][3], and the shot is skipped if either key is absent.
            val stageScoreIds = lookup(localStageId, scoreIdMap) ?: return@forEach
            val scoreId = stageScoreIds[shotNumber] ?: return@forEach

            val existing = database.getStageTimeDao().deleteBetween(localShooterId, scoreId)
            val record = ScoreEntity(
                id = existing?.id ?: 0L,
                shooterId = localShooterId,
                scoreId = scoreId,
                isHit = result == "hit",
                deviceId = sourceDeviceId,
                recordedAt = recordedAt,
                synced = true,
                hubSynced = existing?.hubSynced ?: false,
            )

            database.getStageTimeDao().upsertScore(record)
        }
    }

}
