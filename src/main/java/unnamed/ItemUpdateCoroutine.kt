package unnamed

import io.ktor.client.HttpClient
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
) {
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
            // Reload item list from database and mark the requested item as selected
            val freshItems = database.getMatchDao().loadAll().associateBy { it.id }
            itemsState.value = freshItems
            // This adds the requested itemId, not insertedId. Earlier selections are kept, and an
            // id that is already selected leaves the set unchanged.
            selectedIds.value = selectedIds.value + itemId
            // onSuccess runs only after both states are updated. If it throws, the catch block
            // records the error.
            onSuccess(insertedId)
        } catch (e: Exception) {
            // A null exception message produces "Update failed: null".
            errorState.value = "Update failed: ${e.message}"
        } finally {
            loadingState.value = null
        }
    }
}
