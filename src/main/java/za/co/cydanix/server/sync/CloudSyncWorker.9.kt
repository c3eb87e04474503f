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
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import za.co.cydanix.server.db.AppDatabase

class CloudSyncWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    /**
     * Pushes pending ELR shots, one POST per match. Shots that cannot be sent stay unsynced for a
     * later run.
     */
    suspend fun syncElrShots(
        db: AppDatabase,
        client: HttpClient,
        baseUrl: String,
        token: String,
        matchIdMap: Map<Long, Long>,
        shooterMatchIds: Map<Long, Long>,
    ) {
        val shots = db.elrShotDao().getUnsyncedShots()
        if (shots.isEmpty()) return

        // Group pending shots by the local match their shooter belongs to
        val shotsByMatch = shots
            .groupBy { shooterMatchIds[it.shooterId] }
            .filterKeys { it != null }
            .mapKeys { it.key!! }

        // Shots whose shooter has no entry in shooterMatchIds were dropped by the grouping above
        // and stay pending.
        for ((localMatchId, matchShots) in shotsByMatch) {
            // A match without a cloud id is skipped, so its shots stay pending until it gets one.
            val cloudMatchId = matchIdMap[localMatchId] ?: continue
            val lookup = loadElrLookup(db, localMatchId)

            // Only shots whose shooter and target both have cloud ids can be pushed
            val resolved = matchShots.mapNotNull { shot ->
                val cloudShooterId = lookup.shooterIds[shot.shooterId] ?: return@mapNotNull null
                val cloudTargetId = lookup.elrTargetIds[shot.elrTargetId] ?: return@mapNotNull null
                Triple(shot, cloudShooterId, cloudTargetId)
            }
            if (resolved.isEmpty()) continue

            val deviceId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
            val now = Instant.now().toString()

            val body = buildJsonObject {
                val shotsJson = ArrayList<JsonElement>()
                for ((shot, cloudShooterId, cloudTargetId) in resolved) {
                    shotsJson.add(buildJsonObject {
                        put("shooter_id", cloudShooterId)
                        put("elr_target_id", cloudTargetId)
                        put("shot_number", shot.shotNumber)
                        put("result", shot.result)
                        // A stored device id and time take priority. This device and the current
                        // time are used only when they are missing.
                        put("device_id", shot.deviceId ?: deviceId)
                        put("recorded_at", shot.recordedAt ?: now)
                    })
                }
                put("shots", JsonArray(shotsJson))
            }

            Log.d(TAG, "Pushing ${resolved.size} ELR shots for match $cloudMatchId")
            val response = client.post("$baseUrl/api/matches/$cloudMatchId/elr-shots") {
                contentType(ContentType.Application.Json)
                bearerAuth(token)
                setBody(body)
            }
            Log.d(TAG, "ELR shot sync response: ${response.status}")

            // A 401 ends the whole sync, so later matches are not tried either.
            if (response.status == HttpStatusCode.Unauthorized) {
                Log.w(TAG, "Auth token rejected (401) — skipping ELR shot sync")
                return
            }
            // Other failures leave these shots unsynced and the loop moves on to the next match.
            if (response.status.isSuccess()) {
                // Only resolved shots are marked. With 5 shots of which 3 resolved, this logs
                // "3/5" and 2 stay pending.
                db.elrShotDao().markSynced(resolved.map { it.first.id })
                Log.d(TAG, "Synced ${resolved.size}/${matchShots.size} ELR shots for match $cloudMatchId")
            }
        }
    }

    companion object {
        private const val TAG = "CloudSync"
    }
}
