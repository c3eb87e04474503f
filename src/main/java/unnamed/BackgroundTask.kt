package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import za.co.cydanix.CydaNixApp
import za.co.cydanix.server.sync.CloudSyncWorker

/**
 * The launch blocks of the start paths, by mode. 29: ServerService, started with a signed-in account, asks for a
 * cloud sync. 16: ServerService in HUB_CLIENT mode syncs with the hub every [HubSyncClient.POLL_MS] while it runs.
 * 18: opening a match for scoring stores the mode it is scored in (read back as its last used mode).
 */
class BackgroundTask(
    val target: Any?,
    continuation: Continuation2?,
    val mode: Int
) : BinaryCallback {
    private var second: Any? = null

    /** The form MainActivity launches with mode 18: the match id (target) and the scoring mode to store for it. */
    constructor(target: Any?, second: Any?, continuation: Continuation2?, mode: Int) : this(target, continuation, mode) {
        this.second = second
    }

    override suspend fun invoke(p1: CoroutineScope) {
        when (mode) {
            18 -> CydaNixApp.instance.database.getMatchDao().updateMatchKey((second as DeploymentMode).name, target as Long)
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
