package za.co.cydanix.server.sync

import android.content.Context
import android.provider.Settings
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import unnamed.Match
import unnamed.jsonObjectOrNull
import za.co.cydanix.server.db.AppDatabase

private const val TAG = "CloudSync"

class CloudSyncWorker(
    private val appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    // Fetches the scores of each linked match since its last sync, applies the side bet and
    // royal flush toggles, then merges roster, scores, stage times, ELR and PRS shots locally.
    suspend fun pullScores(
        database: AppDatabase,
        client: HttpClient,
        baseUrl: String,
        token: String,
        matches: List<Match>,
    ) {
        if (matches.isEmpty()) return
        val deviceId = Settings.Secure.getString(appContext.contentResolver, "android_id")
        for (match in matches) {
            // Matches without a cloud id have nothing to pull.
            val cloudId = match.cloudId ?: continue
            // A match that has never synced asks for everything since the epoch.
            val since = match.lastSyncedAt ?: "1970-01-01T00:00:00Z"
            val response = client.get("$baseUrl/api/matches/$cloudId/scores/sync") {
                parameter("since", since)
                bearerAuth(token)
            }
            if (response.status == HttpStatusCode.Unauthorized) {
                Log.w(TAG, "Auth token rejected (401) — skipping pull")
                // A 401 ends the whole pull, since the same token would fail for every remaining
                // match. Any other non-success status only skips this match.
                return
            }
            if (!response.status.isSuccess()) continue

            val json = jsonObjectOrNull(Json.parseToJsonElement(response.bodyAsText())) ?: continue
            val serverTime = json["server_time"]?.jsonPrimitive?.contentOrNull ?: continue

            val sideBetEnabled = json["side_bet_enabled"]?.jsonPrimitive?.booleanOrNull
            val royalFlushEnabled = json["royal_flush_enabled"]?.jsonPrimitive?.booleanOrNull
            // The toggles are written only when both are present and at least one differs from the
            // local match.
            if (sideBetEnabled != null && royalFlushEnabled != null &&
                (sideBetEnabled != match.sideBetEnabled || royalFlushEnabled != match.royalFlushEnabled)
            ) {
                database.matchDao().updateBetToggles(match.id, sideBetEnabled, royalFlushEnabled)
            }

            // The roster is merged before the cloud-to-local lookups are built, so those maps see
            // whatever it changes.
            syncRoster(database, json, match)

            // Cloud id -> local id lookups for this match
            val shooterIds = database.shooterDao().getByMatch(match.id)
                .mapNotNull { shooter -> shooter.cloudId?.let { it to shooter.id } }
                .toMap()
            val gongIds = database.gongDao().getByMatch(match.id)
                .mapNotNull { gong -> gong.cloudId?.let { it to gong.id } }
                .toMap()
            val targetSetIds = database.targetSetDao().getByMatch(match.id)
                .mapNotNull { targetSet -> targetSet.cloudId?.let { it to targetSet.id } }
                .toMap()

            val elrTargetIds = LinkedHashMap<Long, Long>()
            for (stage in database.elrDao().getStagesByMatch(match.id)) {
                for (target in database.elrDao().getTargetsByStage(stage.id)) {
                    target.cloudId?.let { elrTargetIds[it] = target.id }
                }
            }

            // Local target set id -> (gong number -> local gong id)
            val gongsByTargetSet = LinkedHashMap<Long, Map<Int, Long>>()
            for ((_, targetSetId) in targetSetIds) {
                gongsByTargetSet[targetSetId] = database.gongDao().getByTargetSet(targetSetId)
                    .associate { it.number to it.id }
            }

            syncScores(database, json, shooterIds, gongIds, deviceId)
            syncStageTimes(database, json, shooterIds, targetSetIds, deviceId)
            syncElrShots(database, json, shooterIds, elrTargetIds, deviceId)
            syncPrsShots(database, json, shooterIds, targetSetIds, gongsByTargetSet, deviceId)

            // This is written only after every merge above has run. It stores the server's clock
            // rather than the device's, so the next "since" lines up with the server. An early
            // continue leaves it unchanged, so the same window is fetched again next time.
            database.matchDao().updateLastSyncedAt(match.id, serverTime)
            Log.d(TAG, "Pulled scores for match $cloudId (since=$since)")
        }
    }

}
