package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import za.co.cydanix.server.sync.CloudSyncWorker

/**
 * The launch blocks of the start paths, by mode. 29: ServerService, started with a signed-in account, asks for a
 * cloud sync.
 */
class BackgroundTask(
    val target: Any?,
    continuation: Continuation2?,
    val mode: Int
) : BinaryCallback {
    override suspend fun invoke(p1: CoroutineScope) {
        when (mode) {
            29 -> CloudSyncWorker.enqueue(target as Context)
        }
    }
}
