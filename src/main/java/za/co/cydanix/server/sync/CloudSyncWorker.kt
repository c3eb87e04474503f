package za.co.cydanix.server.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Result
import androidx.work.WorkerParameters
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.time.LocalDate
import kotlinx.serialization.json.Json
import unnamed.Match
import za.co.cydanix.CydaNixApp

class CloudSyncWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Zero on the first run, hence the +1 in the log.
        val runAttempt = runAttemptCount
        val database = CydaNixApp.instance.database
        val token = CydaNixApp.instance.authManager.token
        val baseUrl = inputData.getString(KEY_CLOUD_URL)
            ?: "https://app.scoring-cloud.example"

        if (token == null) {
            android.util.Log.w("CloudSync", "No auth token — skipping cloud sync")
            // Success rather than retry, so a signed-out device does not keep rescheduling with
            // backoff.
            return Result.success()
        }

        val client = HttpClient(Android) {
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        }

        android.util.Log.d("CloudSync", "Starting cloud sync → $baseUrl (attempt ${runAttempt + 1})")

        return try {
            // Local matches that carry a server id
            val linkedMatches = database.getMatchDao().getAllMatches()
                .filter { it.serverId != null }

            // Completed matches older than 14 days are left out of the pull steps
            val matchesToSync = dropStaleCompleted(linkedMatches)

            // Local match id → server id
            val serverIdsByMatchId = linkedMatches.associate { it.id to it.serverId!! }

            val matchIdMap = buildMatchIndex(database, linkedMatches)

            // Set when any step fails; the run is then retried
            var anyFailure = false
            // Each step catches its own exception so one failing step does not stop the rest from
            // running.
            suspend fun runStep(name: String, step: suspend () -> Unit) {
                try {
                    step()
                } catch (e: Exception) {
                    anyFailure = true
                    android.util.Log.e(
                        "CloudSync",
                        "Sync step '$name' failed: ${e::class.simpleName}: ${e.message}"
                    )
                }
            }

            runStep("scores") { syncScoreShots(database, client, baseUrl, token, linkedMatches, serverIdsByMatchId, matchIdMap) }

            runStep("stageTimes") { syncStageTimes(database, client, baseUrl, token, serverIdsByMatchId, matchIdMap) }

            runStep("elrShots") { syncElrShots(database, client, baseUrl, token, serverIdsByMatchId, matchIdMap) }

            runStep("prsScores") { syncPrsScores(database, client, baseUrl, token, linkedMatches, matchIdMap) }

            runStep("correctionLogs") { syncCorrectionLogs(database, client, baseUrl, token, serverIdsByMatchId) }
            runStep("sideBetShooters") { syncSideBetShooters(database, client, baseUrl, token, serverIdsByMatchId) }

            // Pulls use only the filtered list, while the push steps above cover every linked
            // match.
            runStep("pullScores") { pullMissingScores(database, client, baseUrl, token, matchesToSync) }
            runStep("pullSideBetShooters") { pullMissingSideBetShooters(database, client, baseUrl, token, matchesToSync) }

            // Pruning runs last, after all pushes and pulls.
            runStep("prune") { prunePrimaryJobElrs(database) }

            client.close()

            if (anyFailure) {
                android.util.Log.w("CloudSync", "Cloud sync finished with at least one failed step — will retry")
                // Partial failures retry while runAttemptCount, which starts at 0, is below 3, so
                // there are at most four runs. After that the run reports success so the periodic
                // schedule is not marked failed.
                if (runAttempt < MAX_RUN_ATTEMPTS) Result.retry() else Result.success()
            } else {
                android.util.Log.d("CloudSync", "Cloud sync completed successfully")
                Result.success()
            }
        } catch (e: Exception) {
            // Failure outside the per-step guards
            android.util.Log.e("CloudSync", "Cloud sync failed: ${e::class.simpleName}: ${e.message}", e)
            client.close()
            // Unlike a failed step, an error here becomes failure once retries run out.
            if (runAttempt < MAX_RUN_ATTEMPTS) Result.retry() else Result.failure()
        }
    }

    // Keeps every match except completed ones dated before the 14-day cutoff (or undated)
    private fun dropStaleCompleted(matches: List<Match>): List<Match> {
        // The plain string compare below orders correctly only when match.date uses the same
        // zero-padded yyyy-MM-dd form as LocalDate.toString().
        val cutoff = LocalDate.now().minusDays(14).toString()
        return matches.filter { match ->
            val completed = match.status == "completed"
            val date = match.date
            val recent = date != null && date >= cutoff
            // Non-completed matches are always kept; completed ones with no date are always
            // dropped.
            !completed || recent
        }
    }

    companion object {
        const val KEY_CLOUD_URL = "cloud_url"
        private const val MAX_RUN_ATTEMPTS = 3
    }

}
