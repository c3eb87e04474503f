package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import za.co.cydanix.server.sync.CloudSyncWorker

/**
 * The launch blocks of the start paths, by mode. 29: ServerService, started with a signed-in account, asks for a
 * cloud sync. 16: ServerService in HUB_CLIENT mode syncs with the hub every [HubSyncClient.POLL_MS] while it runs.
 */
class BackgroundTask(
    val target: Any?,
    continuation: Continuation2?,
    val mode: Int
) : BinaryCallback {
    override suspend fun invoke(p1: CoroutineScope) {
        when (mode) {
            29 -> CloudSyncWorker.enqueue(target as Context)
            // Off the main thread: the loop's database calls block and its requests wait on the network.
            16 -> withContext(Dispatchers.IO) {
                while (isActive) {
                    (target as HubSyncClient).runSync()
                    delay(HubSyncClient.POLL_MS)
                }
            }
        }
    }
}
