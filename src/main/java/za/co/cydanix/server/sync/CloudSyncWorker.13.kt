package za.co.cydanix.server.sync

import android.content.Context
import android.provider.Settings
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.time.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import unnamed.PendingStageTime
import unnamed.findMatchId
import za.co.cydanix.server.db.AppDatabase

class CloudSyncWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    // Pushes the stored stage times to the server, grouped by match, and marks
    // those that were accepted as synced.
    suspend fun syncStageTimes(
        database: AppDatabase,
        httpClient: HttpClient,
        requestUrl: String,
        authorizationToken: String,
        matchIdToServerId: Map<Long, Long>,
        squadIdToServerId: Map<Long, Long>,
    ) {
        val allStageTimes = database.getSquadDao().getAllStageTimes()
        if (allStageTimes.isEmpty()) return

        val stageTimesByMatch = allStageTimes.groupBy { st ->
            findMatchId(st.stageId, squadIdToServerId)
        }
        // Stage times whose match lookup yields null are skipped.
        val matchIds = stageTimesByMatch.mapNotNull { (matchId, _) ->
            matchId?.let { it to stageTimesByMatch[matchId]!! }
        }

        for ((matchId, stageTimes) in matchIds.toMap()) {
            // Matches without a server id are skipped without sending anything.
            val serverMatchId = findMatchId(matchId, matchIdToServerId) ?: continue
            val snapshot = collectSyncSnapshot(database, matchId)

            // Rows whose stage or target set has no entry in the snapshot are left out. They are
            // never marked synced, so they stay pending.
            val pending = stageTimes.mapNotNull { stageTime ->
                val shooterId = snapshot.stages[stageTime.stageId] ?: return@mapNotNull null
                val targetSetId = snapshot.targetSets[stageTime.targetSetId] ?: return@mapNotNull null
                PendingStageTime(
                    stageTime = stageTime,
                    shooterId = shooterId,
                    targetSetId = targetSetId,
                )
            }
            if (pending.isEmpty()) continue

            val deviceId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
            val defaultRecordedAt = Instant.now().toString()
            val payload = buildJsonObject {
                put(
                    "stage_times",
                    JsonArray(
                        pending.map { item ->
                            buildJsonObject {
                                put("shooter_id", item.shooterId)
                                put("target_set_id", item.targetSetId)
                                put("time_seconds", item.stageTime.timeSeconds)
                                // Per-row device and time values win. Rows without them get this
                                // device's ANDROID_ID and one timestamp shared by every row in
                                // this request.
                                put("device_id", item.stageTime.deviceId ?: deviceId)
                                put("recorded_at", item.stageTime.recordedAt ?: defaultRecordedAt)
                            }
                        },
                    ),
                )
            }

            Log.d("CloudSync", "Pushing ${pending.size} stage times for match $serverMatchId")
            val response = httpClient.post("$requestUrl/api/matches/$serverMatchId/scores") {
                contentType(ContentType.Application.Json)
                bearerAuth(authorizationToken)
                setBody(payload)
            }
            Log.d("CloudSync", "Stage time sync response: ${response.status}")

            // A 401 ends the whole sync, not just this match, so matches later in the loop are not
            // sent this run.
            if (response.status == HttpStatusCode.Unauthorized) {
                Log.w("CloudSync", "Auth token rejected (401) — skipping stage time sync")
                return
            }

            // Any other failure status leaves these rows unsynced for a later run, and the loop
            // moves on to the next match.
            if (response.status.isSuccess()) {
                val localIds = pending.map { it.stageTime.id }
                database.getSquadDao().markStageTimesSynced(localIds)
                // For example, "3/5" means two rows of this match were dropped for lack of a
                // mapping.
                Log.d("CloudSync", "Synced ${pending.size}/${stageTimes.size} stage times for match $serverMatchId")
            }
        }
    }
}
