package za.co.cydanix.server.sync

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import za.co.cydanix.server.db.AppDatabase

class CloudSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Push unsynced correction logs to the cloud, grouped by match.
     * Uses a dedicated cloud_synced flag.
     */
    suspend fun syncCorrectionLogs(
        db: AppDatabase,
        client: HttpClient,
        baseUrl: String,
        token: String,
        matchIdMap: Map<Long, Long>
    ) {
        val unsynced = db.correctionLogDao().getUnsyncedCloudLogs()
        if (unsynced.isEmpty()) return

        // Group by localMatchId so we can send them to the correct cloud match endpoint
        val groupedByMatch = unsynced.groupBy { it.localMatchId }

        for ((localMatchId, logs) in groupedByMatch) {
            val cloudMatchId = matchIdMap[localMatchId]
            // Logs for a match with no cloud id stay unsynced and are picked up once the match
            // itself has a cloud id.
            if (cloudMatchId == null) {
                // Match was never synced to cloud — skip
                continue
            }

            // Fetch shooter and target set data for ID mapping
            val localShooters = db.shooterDao().getByMatch(localMatchId)
            val shooterIdMap = localShooters
                .filter { it.cloudId != null }
                .associate { it.id to it.cloudId!!.toLong() }

            val localTargetSets = db.targetSetDao().getByMatch(localMatchId)
            val targetSetIdMap = localTargetSets
                .filter { it.cloudId != null }
                .associate { it.id to it.cloudId!!.toLong() }

            val logsWithCloudIds = logs.map { log ->
                buildJsonObject {
                    // The local row id lets the server identify each log if it is sent again.
                    put("cloudLocalId", JsonPrimitive(log.id))
                    // The cloudShooterId field holds a local shooter id that gets translated here;
                    // if that shooter has no cloudId yet, the key is omitted.
                    log.cloudShooterId?.let { localId ->
                        shooterIdMap[localId]?.let { put("cloudShooterId", JsonPrimitive(it)) }
                    }
                    log.cloudTargetSetId?.let { localId ->
                        targetSetIdMap[localId]?.let { put("cloudTargetSetId", JsonPrimitive(it)) }
                    }
                    log.stageNumber?.let { put("stageNumber", JsonPrimitive(it)) }
                    put("originalMa", JsonPrimitive(log.originalMa))
                    put("correctedMa", JsonPrimitive(log.correctedMa))
                    put("originalRo", JsonPrimitive(log.originalRo))
                    put("correctedRo", JsonPrimitive(log.correctedRo))
                    put("originalRd", JsonPrimitive(log.originalRd))
                    put("correctedRd", JsonPrimitive(log.correctedRd))
                    put("gradeChanged", JsonPrimitive(log.gradeChanged))
                    put("dqApplied", JsonPrimitive(log.dqApplied))
                    put("editSource", JsonPrimitive(log.editSource))
                    put("correctionType", JsonPrimitive(log.correctionType))
                    put("deviceId", JsonPrimitive(log.deviceId))
                    put("createdAtLocal", JsonPrimitive(log.createdAtLocal))
                }
            }

            val requestBody = buildJsonObject {
                put("logs", JsonArray(logsWithCloudIds))
            }

            Log.d("CloudSync", "Pushing ${logs.size} correction logs for match $cloudMatchId")

            val response = client.post("$baseUrl/api/matches/$cloudMatchId/correction-logs") {
                contentType(ContentType.Application.Json)
                bearerAuth(token)
                setBody(requestBody)
            }

            if (response.status == HttpStatusCode.Unauthorized) {
                Log.w("CloudSync", "Auth token rejected (401) — skipping correction log sync")
                // A rejected token would fail every later match too, so the whole pass stops here
                // and all remaining logs stay unsynced for the next run.
                return
            }

            if (response.status.isSuccess()) {
                // Logs are marked only after a 2xx response, so any other failure leaves them
                // unsynced and they are sent again on a later pass.
                db.correctionLogDao().markCloudSynced(logs.map { it.id })
                Log.d("CloudSync", "Synced ${logs.size} correction logs for match $cloudMatchId")
            } else {
                // Reading the error body may itself throw; an empty string keeps the failure log
                // from aborting the loop.
                val errorBody = try { response.bodyAsText() } catch (_: Exception) { "" }
                Log.e("CloudSync", "Correction log sync FAILED for match $cloudMatchId: HTTP ${response.status} → $errorBody")
            }
        }
    }
}
