/*
 * Runs one of three CloudSyncWorker sync calls, picked by the integer kind, passing along the
 * database, HTTP client, API base and token. pendingStageTimeSets is cast to a Map for kinds 0 and
 * 1 and to a List otherwise, so the caller must pass the matching type or the cast throws.
 */
package unnamed

import io.ktor.client.HttpClient
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.sync.CloudSyncWorker

/**
 * Runs one of the worker's sync steps, chosen by [kind].
 */
internal class CloudSyncContinuation2(
    private val kind: Int,
    private val worker: CloudSyncWorker,
    private val database: AppDatabase,
    private val client: HttpClient,
    private val cloudApiBase: String,
    private val apiToken: String,
    private val remoteClubStatuses: Map<*, *>,
    private val pendingStageTimeSets: Any?,
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> worker.syncStageTimes(database, client, cloudApiBase, apiToken, remoteClubStatuses, pendingStageTimeSets as Map<*, *>)
            // Kind 1 goes to syncElrShots; any kind other than 0 or 1 reaches syncPrsScores, which
            // takes the list before the club statuses.
            1 -> worker.syncElrShots(database, client, cloudApiBase, apiToken, remoteClubStatuses, pendingStageTimeSets as Map<*, *>)
            else -> worker.syncPrsScores(database, client, cloudApiBase, apiToken, pendingStageTimeSets as List<*>, remoteClubStatuses)
        }
    }
}
