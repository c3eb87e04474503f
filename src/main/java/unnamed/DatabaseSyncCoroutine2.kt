@file:JvmName("MatchSyncUiKt")

package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import za.co.cydanix.CydaNixApp
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.sync.CloudSyncWorker

private class DatabaseSyncCoroutine2(
    private val database: AppDatabase,
    private val groupId: Long,
    private val destination: String?,
    private val client: HttpClient,
    private val loadingState: MutableState<MatchSyncCheck?>,
) {
    suspend fun syncMatch() {
        val match = database.matchDao.countSince(groupId)
        // No match: notify the UI on Main and stop.
        if (match == null) {
            withContext(Dispatchers.Main, UiNoticeStep(loadingState, null, 1))
            return
        }

        val localStats = database.countLocalStats(groupId)

        val analysisId = match.cloudId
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
        // Counts into the loadingState property on IO and waits for it; only loading is cleared
        // below.
        withContext(Dispatchers.IO) { syncMatch() }
        loading.value = false
    }
}

// The sync check of a match (the router's MatchScreen): what this device holds of it against what the cloud holds.

/** What the sync check found: the match (null: not on this device), its rows here and in the cloud by kind (cloud
 * null when the cloud was not asked or did not answer), and why the cloud has no counts. */
class MatchSyncCheck(@JvmField val match: Match?, @JvmField val local: Map<String, Int>?, @JvmField val cloud: Map<String, Int>?, @JvmField val error: String?)

/** The match's card on the sync check (ComposeLambda's default body). */
class MatchSummary(@JvmField val title: String, @JvmField val subtitle: String?, @JvmField val detail: String?, @JvmField val cloudId: Long?)

/** The kinds of rows the check counts, by the cloud's names, with their labels. */
val SYNC_KINDS = linkedMapOf("scores" to "Scores", "stage_times" to "Stage times", "elr_shots" to "ELR shots")

/** Counts the match (groupId) again on this device and, signed in (destination: the token), in the cloud, into loadingState. */
fun refreshMatch(scope: CoroutineScope, loadingState: MutableState<MatchSyncCheck?>, database: AppDatabase, groupId: Long, destination: String?, client: HttpClient) {
    scope.launch(Dispatchers.IO) { DatabaseSyncCoroutine2(database, groupId, destination, client, loadingState).syncMatch() }
}

/** "Refresh from cloud": the cloud sync runs now, bringing the cloud's rows down, and the match is counted again after it. */
class RefreshFromCloud(
    private val scope: CoroutineScope, private val loadingState: MutableState<MatchSyncCheck?>, private val database: AppDatabase,
    private val groupId: Long, private val destination: String?, private val client: HttpClient, private val loading: MutableState<Boolean>,
) : Lambda0 {
    override fun invoke(): Any {
        loading.value = true
        CloudSyncWorker.enqueue(CydaNixApp.instance)
        scope.launch { DatabaseSyncCoroutine2(database, groupId, destination, client, loadingState).refreshAfterDelay(scope, loading) }
        return Unit
    }
}

private const val LOCAL_STATS = "WITH s AS (SELECT sh.id FROM shooters sh JOIN squads q ON q.id = sh.squad_id WHERE q.match_id = ?) " +
    "SELECT (SELECT COUNT(*) FROM scores WHERE shooter_id IN (SELECT id FROM s)), " +
    "(SELECT COUNT(*) FROM stage_times WHERE shooter_id IN (SELECT id FROM s)), " +
    "(SELECT COUNT(*) FROM elr_shots WHERE shooter_id IN (SELECT id FROM s))"

/** The rows this device holds of the match, by kind. */
@Suppress("UNCHECKED_CAST")
fun AppDatabase.countLocalStats(matchId: Long): Map<String, Int> = perform(true, false) { c: Any? ->
    (c as SqlConnection).prepare(LOCAL_STATS).use { st ->
        st.bindAll(listOf(matchId))
        st.step()
        SYNC_KINDS.keys.withIndex().associate { (i, kind) -> kind to st.getLong(i).toInt() }
    }
} as Map<String, Int>

/** The rows the cloud holds of its match cloudId, by kind (GET /api/matches/{id}/stats at the cloud_url setting). */
suspend fun HttpClient.fetchCloudStats(cloudId: Long, token: String): Map<String, Int> {
    val base = SettingsKeys.cloudUrl(CydaNixApp.instance) ?: "https://app.matchhost.example"
    val response = get("$base/api/matches/$cloudId/stats") { bearerAuth(token) }
    if (!response.status.isSuccess()) throw IllegalStateException("The cloud answered ${response.status.value}")
    return Json.parseToJsonElement(response.bodyAsText()).jsonObject.mapValues { it.value.jsonPrimitive.int }
}

/** No such match on this device. */
class UiNoticeStep(private val loadingState: MutableState<MatchSyncCheck?>, completion: Continuation2?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadingState.value = MatchSyncCheck(null, null, null, null)
    }
}

/** The cloud could not be counted: the local counts, and why. */
class SyncErrorStep(
    private val match: Match, private val localStats: Map<String, Int>, private val error: Exception,
    private val loadingState: MutableState<MatchSyncCheck?>, completion: Continuation2?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadingState.value = MatchSyncCheck(match, localStats, null, "Could not count the cloud's rows: ${error.message}")
    }
}

/** Both counts (the cloud's null when the match has no cloud link or no one is signed in). */
class UiUpdateStep(
    private val match: Match, private val localStats: Map<String, Int>, private val remoteStats: Map<String, Int>?,
    private val destination: String?, private val loadingState: MutableState<MatchSyncCheck?>, completion: Continuation2?, kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val error = if (match.cloudId != null && destination == null) "Sign in to count the cloud's rows." else null
        loadingState.value = MatchSyncCheck(match, localStats, remoteStats, error)
    }
}
