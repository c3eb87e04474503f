package za.co.cydanix.server.sync

import android.app.NotificationManager
import android.content.Context
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.datastore.preferences.core.edit
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import unnamed.Match
import unnamed.ScoredShot
import unnamed.Target
import za.co.cydanix.server.db.AppDatabase

class CloudSyncWorker(
    private val applicationContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(applicationContext, params) {

    companion object {
        private const val TAG = "CloudSync"

        /** Cancel any in-flight one-time sync and enqueue a fresh one immediately. */
        fun enqueue(context: Context) {
            // REPLACE cancels a sync that is already running under this name before starting the
            // new request.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(ONE_TIME_WORK_NAME, ExistingWorkPolicy.REPLACE, OneTimeWorkRequestBuilder<CloudSyncWorker>().build())
        }

        /**
         * Enqueue a one-time sync only if it hasn't run successfully in the last hour.
         * Avoids hammering Tailscale on every app open while still syncing on first open of the day.
         */
        fun enqueueIfStale(context: Context, prefs: android.content.SharedPreferences) {
            val lastMs = prefs.getLong(SettingsKeys.LAST_SYNC_MS, 0L)
            // A missing stamp reads as 0, which always counts as stale. The window is 60 * 60 *
            // 1000 = 3,600,000 ms.
            if (System.currentTimeMillis() - lastMs < 60 * 60 * 1000L) return  // last sync < 1 hour ago
            enqueue(context)
        }

        fun schedule(context: Context, scaleType: String = "daily") {
            // "monthly" is a fixed 28 days (672 hours). Any unrecognised scale falls back to
            // daily.
            val intervalHours = when (scaleType) {
                "weekly" -> 24 * 7L
                "monthly" -> 24 * 28L
                else -> 24L
            }
            // UPDATE changes the interval of an existing periodic request without enqueueing a
            // second one under WORK_NAME.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    WORK_NAME,
                    ExistingPeriodicWorkPolicy.UPDATE,
                    PeriodicWorkRequestBuilder<CloudSyncWorker>(intervalHours, TimeUnit.HOURS).build(),
                )
        }
    }

    override suspend fun doWork(): Result {
        val prefs = applicationContext.dataStore.data.first()
        val url = prefs[SettingsKeys.CLOUD_URL]?.trimEnd('/') ?: ""
        // Always fresh: a stored JWT can be expired/rotated and there's no
        // revocation, so reusing it would silently fail (401) after long gaps.
        val localMode = prefs[SettingsKeys.SERVER_MODE] == SettingsKeys.SERVER_MODE_LOCAL
        // Local mode never negotiates and sends an empty token. In cloud mode a failed negotiation
        // leaves the token null and the sync continues.
        val freshToken = if (localMode) null else negotiateToken()
        val token = if (localMode) "" else freshToken
        if (!localMode && freshToken == null) {
            Log.w(TAG, "Cannot obtain auth token — syncing without auth")
        } else {
            Log.i(TAG, "Auth token refreshed (server=${if (localMode) "local" else "cloud"})")
        }

        return try {
            val db = AppDatabase.getInstance(applicationContext)

            // Check for any AutoScorer match that still has unscored stages or
            // unpushed scores. PRS data must settle before a match is pushed.
            val getStartedAt = { db.transaction { db.getMatchDao().getLatestGetStartedAt("autoscorer") } }
            val latestGetStarted = withContext(Dispatchers.IO) { getStartedAt() }
            val existingCloudId = latestGetStarted?.cloudId
            val lastSyncMs = when {
                localMode -> {
                    val getLastMs = { db.transaction { db.getStageTimeDao().getLatestLocalSyncMs() } }
                    withContext(Dispatchers.IO) { getLastMs() }
                }
                existingCloudId != null -> {
                    val getMaxUpdated = { db.transaction { db.getStageTimeDao().getMaxUpdatedAtForMatch(existingCloudId) } }
                    withContext(Dispatchers.IO) { getMaxUpdated() } ?: 0L
                }
                else -> 0L
            }
            val anyUnscorable = run {
                val countInProgressPrs = { db.transaction { db.getMatchDao().countInProgressPrsMatches() } }
                withContext(Dispatchers.IO) { countInProgressPrs() }
            }
            // Any in-progress PRS match stops the whole run before anything is uploaded, so no
            // partial match reaches either server. WorkManager retries with backoff.
            if (anyUnscorable > 0) {
                Log.d(TAG, "PRS data unsettled — skipping sync")
                return Result.retry()
            }

            // Cloud syncs ALL matches (no watermark) so the PRS leaderboard is
            // always complete. Public syncs only matches changed/added since the
            // last public push — keeps the public payload small and infrequent.
            val lastPublicMs = prefs[SettingsKeys.LAST_PUBLIC_SYNCED_MS] ?: 0L
            // Both lists are read in one transaction so the cloud and public sets come from the
            // same snapshot.
            val getAutoScorerMatches = { db.transaction {
                Pair(db.getMatchDao().getAutoScorerMatches(), db.getMatchDao().getAutoScorerMatchesSince(lastPublicMs))
            } }
            val (cloudMatches, publicMatches) =
                withContext(Dispatchers.IO) { getAutoScorerMatches() }
            // This returns before LAST_SYNC_MS is written, so the stale check in enqueueIfStale
            // still sees the previous stamp.
            if (cloudMatches.isEmpty()) {
                Log.d(TAG, "All matches synced — nothing to push")
                return Result.success()
            }
            Log.d(
                TAG,
                "Syncing ${cloudMatches.size} matches to cloud, ${publicMatches.size} to public"
            )

            val client = buildSyncClient()
            val scoringToken = buildScoringClientToken()

            try {
                // An empty or blank cloud URL skips every cloud push. Only the public server is
                // contacted, and cloudShooterIds stays empty.
                val cloudShooterIds: Map<Long, Long> = if (url.isNotBlank()) {
                    uploadMatches(client, url, token, cloudMatches, db)
                } else emptyMap()

                // A failed public upload is logged and yields an empty map rather than failing the
                // run. With that empty map, every score groups under a null key in syncPrsScores,
                // so nothing is pushed publicly and those scores stay unsynced.
                val publicShooterIds: Map<Long, Long> = try {
                    uploadMatches(client, PUBLIC_SERVER_URL, scoringToken, publicMatches, db)
                } catch (e: Exception) {
                    Log.w(TAG, "Public upload failed: ${e.message}")
                    emptyMap()
                }

                // Unlike the public calls, errors here are not caught locally. They reach the
                // outer catch and the run is retried.
                if (url.isNotBlank()) {
                    syncStageTimes(client, url, token, cloudMatches, cloudShooterIds, db)
                    syncPrsScores(db, client, url, token.orEmpty(), cloudMatches, cloudShooterIds)
                }
                try {
                    syncStageTimes(client, PUBLIC_SERVER_URL, scoringToken, publicMatches, publicShooterIds, db)
                    syncPrsScores(db, client, PUBLIC_SERVER_URL, scoringToken, publicMatches, publicShooterIds)
                } catch (e: Exception) { Log.w(TAG, "Public stage times/scores failed: ${e.message}") }
            } finally {
                // The client is closed on every path, including when a cloud upload throws.
                client.close()
            }

            // Advance the public watermark to the newest pushed match so the
            // next sync only sends changed matches. MAX over the fetched set is
            // needed because getLatestGetStartedAt picks one row via tie-break
            // (id DESC) and may differ from the newest by get_started_at.
            val newPublicSyncedMs = publicMatches.maxOfOrNull { it.getStartedAt } ?: 0L
            // The watermark only moves forward. An empty publicMatches gives 0, which never passes
            // this check.
            if (newPublicSyncedMs > lastPublicMs) {
                applicationContext.dataStore.edit {
                    it[SettingsKeys.LAST_PUBLIC_SYNCED_MS] = newPublicSyncedMs
                }
                Log.d(TAG, "Advanced public watermark to $newPublicSyncedMs")
            }

            // Stamp LAST_SYNC_MS so enqueueIfStale() won't re-queue within the next hour
            applicationContext.dataStore.edit {
                it[SettingsKeys.LAST_SYNC_MS] = SystemClock.uptimeMillis().toString()
            }

            // Note: daily database backup runs from SyncScheduler.performBackup()
            // — it must work on the hub even when the sync url empty

            Result.success()
        } catch (e: Exception) {
            // Cancellation is rethrown so a stop from WorkManager ends the coroutine instead of
            // being reported as Result.retry().
            if (e is kotlinx.coroutines.CancellationException) throw e
            Log.e(TAG, "Sync failed: ${e.message}", e)
            Result.retry()
        }
    }

    private suspend fun syncPrsScores(
        db: AppDatabase,
        client: HttpClient,
        serverUrl: String,
        token: String,
        matches: List<Match>,
        shooterIdMap: Map<Long, Long>,
    ) {
        // Unsynced scores are loaded for every match. The filtering below narrows them to this
        // batch's PRS matches.
        val allScores = db.getScoreDao().getUnsyncedScores()
        if (allScores.isEmpty()) return
        // Build local match ID → Match lookup for PRS matches
        val localIdToMatch = matches.filter { it.type == "prs" }.associateBy { it.id }
        if (localIdToMatch.isEmpty()) return
        // Group scores by the local match their shooter maps to, dropping unknown matches
        val scoresByMatchId = allScores
            .groupBy { shooterIdMap[it.shooterId] }
            .filterKeys { it != null && localIdToMatch.containsKey(it) }
            .mapKeys { it.key!! }
        for ((localMatchId, scores) in scoresByMatchId) {
            val match = localIdToMatch[localMatchId] ?: continue
            // A match that has no cloud id yet cannot be addressed in the URL, so its scores wait.
            val cloudMatchId = match.cloudId ?: continue

            val syncContext = loadPrsSyncContext(db, localMatchId)
            // Targets per local stage, loaded once per match
            val targetsByStage = HashMap<Long, List<Target>>()
            val scoresByShooterStage = scores
                .groupBy { score ->
                    syncContext.stageIdByTarget[score.targetId]?.let { stageId -> Pair(score.shooterId, stageId) }
                }
                .filterKeys { it != null }
                .mapKeys { it.key!! }

            // Local stage times recorded for this match
            val stageTimes = db.getStageTimeDao().findByMatch(localMatchId)

            for ((key, shooterScores) in scoresByShooterStage) {
                val (shooterId, stageId) = key
                // A missing cloud id for the shooter, squad or stage skips this pair without
                // marking its scores, so it is retried once those ids exist.
                val cloudShooterId = syncContext.cloudShooterIds[shooterId] ?: continue
                val squadId = syncContext.squadIdByShooter[shooterId] ?: continue
                val cloudSquadId = syncContext.cloudSquadIds[squadId] ?: continue
                val cloudStageId = syncContext.cloudStageIds[stageId] ?: continue
                // Only the first stage time for this shooter and stage is used. Without one,
                // raw_time_seconds is omitted from the body.
                val stageTime = stageTimes.firstOrNull { it.shooterId == shooterId && it.stageId == stageId }

                val scoredTargetIds = LinkedHashSet<Long>()
                val shots = ArrayList<ScoredShot>()
                for (score in shooterScores) {
                    // A score whose target has no gong number is left out of the shots array.
                    val gongNumber = syncContext.gongNumberByTarget[score.targetId] ?: continue
                    shots.add(ScoredShot(score, gongNumber))
                    scoredTargetIds.add(score.targetId)
                }
                val targets = targetsByStage.getOrPut(stageId) { db.getTargetDao().findByStage(stageId) }

                // Push the complete shot array: scored shots plus the stage's targets not taken
                val body = buildJsonObject {
                    put("shooter_id", cloudShooterId)
                    put("squad_id", cloudSquadId)
                    if (stageTime != null) put("raw_time_seconds", stageTime.rawTimeSeconds)
                    putJsonArray("shots") {
                        for (shot in shots) {
                            addJsonObject {
                                put("gong_number", shot.gongNumber)
                                put("not_taken", false)
                            }
                        }
                        // Targets with no scored shot are sent as not_taken, so the server gets
                        // every gong on the stage. For example, 5 targets with shots on 3 gives 3
                        // scored and 2 not_taken entries.
                        for (target in targets) {
                            if (target.id !in scoredTargetIds) {
                                addJsonObject {
                                    put("gong_number", target.number)
                                    put("not_taken", true)
                                }
                            }
                        }
                    }
                }

                val deviceId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
                val notTakenCount = targets.size - shots.size
                Log.d(TAG, "Pushing PRS: match=$cloudMatchId stage=$cloudStageId shooter=$cloudShooterId squad=$cloudSquadId shots=${shots.size} scored + $notTakenCount not_taken, hasTime=${stageTime != null}")
                val response = client.post("$serverUrl/api/matches/$cloudMatchId/stages/$cloudStageId/score") {
                    contentType(ContentType.Application.Json)
                    bearerAuth(token)
                    header("X-Device-Id", deviceId)
                    setBody(body)
                }
                Log.d(TAG, "PRS sync response: ${response.status}")
                when {
                    // A 401 returns from the whole function, not just this shooter/stage. Every
                    // remaining pair across all matches stays unsynced until the next run.
                    response.status == HttpStatusCode.Unauthorized -> {
                        Log.w(TAG, "Auth token rejected (401) — skipping PRS score sync")
                        return
                    }
                    // Any other failure is logged and the loop moves on. These scores are not
                    // marked synced, so they are sent again next run.
                    !response.status.isSuccess() -> {
                        val errBody = try {
                            response.bodyAsText()
                        } catch (e: Exception) {
                            ""
                        }
                        Log.e(TAG, "PRS sync FAILED for match=$cloudMatchId stage=$cloudStageId shooter=$cloudShooterId: HTTP ${response.status} → $errBody")
                    }
                    else -> {
                        // Mark the pushed scores as synced
                        db.getScoreDao().markSynced(shooterScores.map { it.id })
                        Log.i(TAG, "PRS sync OK: ${shooterScores.size} scores for match=$cloudMatchId stage=$cloudStageId shooter=$cloudShooterId")
                    }
                }
            }
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val channelId = "cloud_sync"
        val notificationId = 1001
        // The channel is ensured before building, because the notification is posted to this
        // channel id.
        SyncNotificationService.ensureChannel(applicationContext, channelId, "Cloud Sync", NotificationManager.IMPORTANCE_MIN)
        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle("Syncing to cloud")
            .setSmallIcon(R.drawable.ic_info)
            .build()
        return ForegroundInfo(notificationId, notification)
    }

}
