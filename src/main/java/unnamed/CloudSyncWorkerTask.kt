package unnamed

import io.ktor.client.HttpClient
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.sync.CloudSyncWorker

/**
 * Runs [CloudSyncWorker.performPull] with the captured database, client and values.
 */
suspend fun CloudSyncWorker.runPullTask(
    database: AppDatabase,
    client: HttpClient,
    primaryText: String,
    secondaryText: String,
    values: Map<String, String>,
) {
    // Forwards all arguments unchanged and in the same order.
    performPull(database, client, primaryText, secondaryText, values)
}

/**
 * Runs [CloudSyncWorker.performToggle] with the captured database, client and values.
 */
suspend fun CloudSyncWorker.runToggleTask(
    database: AppDatabase,
    client: HttpClient,
    primaryText: String,
    secondaryText: String,
    values: Map<String, String>,
) {
    // Same pass-through as the pull task, for the toggle.
    performToggle(database, client, primaryText, secondaryText, values)
}
