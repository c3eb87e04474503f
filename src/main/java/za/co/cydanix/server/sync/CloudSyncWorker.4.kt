/*
 * Defines a WorkManager coroutine worker that, when its work must run in the foreground, builds
 * its notification through the Notification helper on the sync channel.
 */
package za.co.cydanix.server.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class CloudSyncWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    /**
     * WorkManager calls this when it needs foreground details, such as for expedited work.
     */
    override suspend fun getForegroundInfo() = Notification.foregroundInfo(
        applicationContext,
        "Match Edge Cloud Sync",
        "Refreshing cloud match lock status",
        Notification.channelSync,
        6,
    )

}
