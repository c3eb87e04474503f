package unnamed

import io.ktor.client.HttpClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import za.co.cydanix.server.db.AppDatabase

// Coroutine: imports data into database then updates UI state.
class ItemUpdateCoroutine(
    private val client: HttpClient,
    private val endpoint: String,
    private val itemId: Long,
    private val database: AppDatabase,
    private val authToken: String,
    private val onSuccess: (Long) -> Unit,
    private val itemsState: MutableState<Map<Long, Match>>,
    private val selectedIds: MutableState<Set<Long>>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean?>
) : suspend (CoroutineScope) -> Unit {
    /** As SyncLaunchAction launches it: the last argument, the continuation of the compiled form, is not needed here. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        client: HttpClient, endpoint: String, itemId: Long, database: AppDatabase, authToken: String?, onSuccess: EffectHandle, itemsState: MutableState<*>,
        selectedIds: MutableState<*>, errorState: MutableState<*>, loadingState: MutableState<*>, continuation: Any?,
    ) : this(client, endpoint, itemId, database, authToken ?: "", { onSuccess.invoke(it) }, itemsState as MutableState<Map<Long, Match>>,
        selectedIds as MutableState<Set<Long>>, errorState as MutableState<String?>, loadingState as MutableState<Boolean?>)

    override suspend fun invoke(scope: CoroutineScope) = run()

    private var insertedId: Long = 0

    /**
     * loadingState is set to null in the finally block, so it is reset after success, after a
     * caught exception, and after cancellation.
     */
    suspend fun run() {
        try {
            insertedId = MatchScreens.importMatchData(
                client, endpoint, itemId, database, null, authToken
            )
            // Reload item list from database, by the remote id the list shows, and mark the requested item as selected
            @Suppress("UNCHECKED_CAST")
            val freshItems = database.getMatchDao().loadAll().associateBy { it.cloudId ?: it.hubRemoteMatchId } as Map<Long, Match>
            itemsState.value = freshItems
            // This adds the requested itemId, not insertedId. Earlier selections are kept, and an
            // id that is already selected leaves the set unchanged.
            selectedIds.value = selectedIds.value + itemId
            // onSuccess runs only after both states are updated. If it throws, the catch block
            // records the error.
            onSuccess(insertedId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A null exception message produces "Update failed: null".
            errorState.value = "Update failed: ${e.message}"
        } finally {
            loadingState.value = null
        }
    }
}
