/*
 * Wraps one score sync as a callable step: the constructor captures all inputs, and invoking it
 * passes them unchanged to CloudSyncWorker.syncScores.
 */
package unnamed

import io.ktor.client.HttpClient
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.sync.CloudSyncWorker

class CloudSyncStep(
    private val worker: CloudSyncWorker,
    private val database: AppDatabase,
    private val client: HttpClient,
    private val baseUrl: String,
    private val apiKey: String,
    private val records: List<CsvExportRecord>,
    private val remoteIds: Map<String, Long>,
    private val localIds: Map<String, Long>,
) {
    suspend operator fun invoke(): Unit {
        worker.syncScores(database, client, baseUrl, apiKey, records, remoteIds, localIds)
    }
}
