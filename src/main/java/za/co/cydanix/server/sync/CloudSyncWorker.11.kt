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
import unnamed.MatchRow
import unnamed.ScoreEntity
import za.co.cydanix.server.db.AppDatabase

class CloudSyncWorker(
    private val context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    suspend fun syncScores(
        db: AppDatabase,
        client: HttpClient,
        serverUrl: String,
        token: String,
        matches: List<MatchRow>,
        cloudMatchIds: Map<Long, Long>,
        cloudShooterIds: Map<Long, Long>,
    ) {
        val dao = db.stageTimeDao()
        val unsyncedScores: List<ScoreEntity> = dao.getUnsyncedScores()
        // With nothing unsynced, no request is made.
        if (unsyncedScores.isEmpty()) return

        val prsMatchIds = matches.filter { it.type == "prs" }.map { it.id }.toSet()
        // Group scores by the local match their shooter belongs to
        val scoresByMatch = unsyncedScores.groupBy { score -> cloudShooterIds[score.shooterId] }

        for ((matchIdLong, matchScores) in scoresByMatch) {
            // Scores whose shooter has no entry in cloudShooterIds are skipped and kept for a
            // later run.
            if (matchIdLong == null) continue
            val scoreMatchId = matchIdLong as Long
            if (scoreMatchId in prsMatchIds) continue
            
            val cloudMatchId = cloudMatchIds[scoreMatchId] ?: continue

            val snapshot = collectSyncSnapshot(db, matchIdLong)
            // A score whose shooter or gong has no remote id is left out of this push and stays
            // unsynced.
            val scoresWithRemoteIds = matchScores.mapNotNull { score ->
                val shooterId = snapshot.shooterRemote[score.shooterId]
                val gongId = snapshot.gongRemote[score.gongId]
                
                if (shooterId != null && gongId != null) {
                    Triple(score, shooterId, gongId)
                } else null
            }

            if (scoresWithRemoteIds.isEmpty()) continue

            val deviceId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID,
            )
            // One timestamp is shared by every score in the batch that lacks recordedAt.
            val now = Instant.now().toString()
            val scoresJson = buildJsonObject {
                put("scores", JsonArray(scoresWithRemoteIds.map { item ->
                    buildJsonObject {
                        put("shooter_id", item.second)
                        put("gong_id", item.third)
                        put("is_hit", item.first.isHit)
                        // The device id is used only when the score has none of its own.
                        put("device_id", item.first.deviceId ?: deviceId)
                        put("recorded_at", item.first.recordedAt ?: now)
                    }
                }))
            }

            Log.d("CloudSync", "Pushing ${scoresWithRemoteIds.size} scores for match $cloudMatchId")

            val response = client.post("$serverUrl/api/matches/$cloudMatchId/scores") {
                contentType(ContentType.Application.Json)
                bearerAuth(token)
                setBody(scoresJson)
            }

            Log.d("CloudSync", "Score sync response: ${response.status}")
            
            // A 401 ends the whole sync, so later matches are not tried; their scores stay
            // unsynced for the next run.
            if (response.status == HttpStatusCode.Unauthorized) {
                Log.w("CloudSync", "Auth token rejected (401) — skipping score sync")
                return
            }

            // Any other failure leaves the batch unsynced and moves on to the next match.
            if (response.status.isSuccess()) {
                // Only the scores actually sent are marked, so the logged count can be lower than
                // the group size.
                dao.markCloudSynced(scoresWithRemoteIds.map { it.first.id })
                Log.d("CloudSync", "Synced ${scoresWithRemoteIds.size}/${matchScores.size} scores for match $cloudMatchId")
            }
        }
    }
}
