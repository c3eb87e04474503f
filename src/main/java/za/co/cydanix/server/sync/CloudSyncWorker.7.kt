package za.co.cydanix.server.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import unnamed.ScoreEntity
import unnamed.StageTimeEntity
import unnamed.asJsonArrayOrNull
import unnamed.asJsonObjectOrNull
import unnamed.lookup
import za.co.cydanix.server.db.AppDatabase

class CloudSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * Applies stage times received from the cloud into the local database, resolving each row's
     * hub-side shooter_id and target_set_id back to the local entity IDs via [shooterLocalByHub]
     * and [targetLocalByHub].
     *
     * Rows whose hub IDs cannot be resolved locally, or whose fields are missing, are skipped.
     */
    suspend fun syncStageTimes(
        db: AppDatabase,
        data: JsonObject,
        shooterLocalByHub: Map<Long, Long>,
        targetLocalByHub: Map<Long, Long>,
        androidId: String
    ) {
        // A missing or non-array stage_times key applies nothing.
        val times = data["stage_times"]?.asJsonArrayOrNull() ?: return
        for (el in times) {
            val obj = el.asJsonObjectOrNull() ?: continue
            // A missing device_id gives null, which never equals androidId, so such rows are
            // applied rather than skipped.
            val deviceId = obj["device_id"]?.jsonPrimitive?.contentOrNull
            // Skip rows this device originated
            if (deviceId == androidId) continue

            // longOrNull parses the primitive's text, so "7" and 7 both resolve; 7.5 skips the
            // row.
            val hubShooterId = obj["shooter_id"]?.jsonPrimitive?.longOrNull ?: continue
            val hubTargetSetId = obj["target_set_id"]?.jsonPrimitive?.longOrNull ?: continue

            val localShooterId = lookup(hubShooterId, shooterLocalByHub) ?: continue
            val localTargetSetId = lookup(hubTargetSetId, targetLocalByHub) ?: continue

            val timeSeconds = obj["time_seconds"]?.jsonPrimitive?.content
                ?.toDoubleOrNull() ?: continue
            // A missing recorded_at is stored as null; it does not skip the row.
            val recordedAt = obj["recorded_at"]?.jsonPrimitive?.contentOrNull

            val dao = db.squadDao()
            dao.markRangeSynced(localShooterId, localTargetSetId)
            db.squadDao().insertStage(
                StageTimeEntity(
                    shooterId = localShooterId,
                    targetSetId = localTargetSetId,
                    timeSeconds = timeSeconds,
                    deviceId = deviceId,
                    timestamp = recordedAt,
                    isSynced = true
                )
            )
        }
    }

    /**
     * Applies scores received from the cloud, resolving hub IDs the same way as for stage times.
     * An existing row for the same shooter and gong keeps its id and hub-synced flag; rows this
     * device originated and rows that cannot be resolved are skipped.
     */
    suspend fun syncScores(
        db: AppDatabase,
        data: JsonObject,
        shooterLocalByHub: Map<Long, Long>,
        gongLocalByHub: Map<Long, Long>,
        androidId: String
    ) {
        val scores = data["scores"]?.asJsonArrayOrNull() ?: return
        for (el in scores) {
            val obj = el.asJsonObjectOrNull() ?: continue
            val deviceId = obj["device_id"]?.jsonPrimitive?.contentOrNull
            if (deviceId == androidId) continue

            val hubShooterId = obj["shooter_id"]?.jsonPrimitive?.longOrNull ?: continue
            val hubGongId = obj["gong_id"]?.jsonPrimitive?.longOrNull ?: continue

            val localShooterId = lookup(hubShooterId, shooterLocalByHub) ?: continue
            val localGongId = lookup(hubGongId, gongLocalByHub) ?: continue

            // A missing or non-boolean is_hit skips the row instead of counting it as a miss.
            val isHit = obj["is_hit"]?.jsonPrimitive?.booleanOrNull ?: continue
            val recordedAt = obj["recorded_at"]?.jsonPrimitive?.contentOrNull

            val dao = db.stageTimeDao()
            val existing = dao.getScoreBetween(localShooterId, localGongId)

            // Reusing the existing id makes the upsert overwrite that shooter and gong pair
            // instead of adding a second row; 0 is used only when none exists.
            db.stageTimeDao().upsertScore(
                ScoreEntity(
                    id = existing?.id ?: 0L,
                    shooterId = localShooterId,
                    gongId = localGongId,
                    isHit = isHit,
                    deviceId = deviceId,
                    timestamp = recordedAt,
                    isSynced = true,
                    hubSynced = existing?.hubSynced ?: false
                )
            )
        }
    }
}
