package unnamed

import io.ktor.client.HttpClient
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import za.co.cydanix.server.db.AppDatabase

private class DatabaseSyncCoroutine2(
    private val database: AppDatabase,
    private val groupId: Long,
    private val destination: String?,
    private val client: HttpClient,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun syncMatch() {
        val match = database.matchDao.countSince(groupId)
        // No match: notify the UI on Main and stop.
        if (match == null) {
            withContext(Dispatchers.Main, UiNoticeStep(loadingState, null, 1))
            return
        }

        val localStats = database.countLocalStats(groupId)

        val analysisId = match.analysisId
        // Remote stats are fetched only when both the analysis id and destination exist; otherwise
        // null.
        val remoteStats = if (analysisId != null && destination != null) {
            try {
                client.fetchCloudStats(analysisId, destination)
            } catch (e: Exception) {
                withContext(
                    Dispatchers.Main,
                    SyncErrorStep(match, localStats, e, loadingState, null)
                )
                return
            }
        } else {
            null
        }

        // UI state is changed only on the Main dispatcher.
        withContext(
            Dispatchers.Main,
            UiUpdateStep(match, localStats, remoteStats, destination, loadingState, null, 3)
        )
    }

    /**
     * Waits 2.5 seconds, refreshes the match, then clears the given loading flag.
     */
    suspend fun refreshAfterDelay(
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
    ) {
        delay(2500)
        // Passes the loadingState property, not the loading parameter; only loading is cleared
        // below.
        refreshMatch(
            scope,
            loadingState,
            database,
            groupId,
            destination,
            client
        )
        loading.value = false
    }
}
