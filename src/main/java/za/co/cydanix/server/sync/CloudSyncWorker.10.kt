package za.co.cydanix.server.sync

import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import za.co.cydanix.server.db.AppDatabase

class CloudSyncWorker(
    private val applicationContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(applicationContext, params) {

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

            var publicOk = true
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
                    publicOk = false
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
                } catch (e: Exception) { publicOk = false; Log.w(TAG, "Public stage times/scores failed: ${e.message}") }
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
            if (publicOk && newPublicSyncedMs > lastPublicMs) {
                applicationContext.dataStore.edit {
                    it[SettingsKeys.LAST_PUBLIC_SYNCED_MS] = newPublicSyncedMs
                }
                Log.d(TAG, "Advanced public watermark to $newPublicSyncedMs")
            }

            // Stamp LAST_SYNC_MS so enqueueIfStale() won't re-queue within the next hour
            applicationContext.dataStore.edit {
                it[SettingsKeys.LAST_SYNC_MS] = System.currentTimeMillis().toString()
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

}
