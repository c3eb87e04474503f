/*
 * Loads the match list from the server into shared mutable states and rebuilds an id lookup from
 * the local database. fetch raises isLoading, sends a GET that may carry a bearer token, and then
 * writes either matches and matchesById or errorMessage. isLoading is lowered in finally whichever
 * way fetch exits. invoke lets the object be launched as a suspend block and ignores the scope it
 * is given.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import za.co.cydanix.server.db.AppDatabase

class MatchesFetcher(
    private val client: HttpClient,
    private val baseUrl: String,
    private val database: AppDatabase,
    private val isLoading: MutableState<Boolean>,
    private val authToken: String?,
    private val includeCompleted: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val matches: MutableState<List<JsonObject>>,
    private val matchesById: MutableState<Map<Long, Match>>
) : suspend (CoroutineScope) -> Unit {
    /** Launched by the import list (ServerScreen) when it opens. */
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        isLoading.value = true
        try {
            val response = client.get("$baseUrl/api/matches") {
                authToken?.let { token ->
                    bearerAuth(token)
                }
                // The flag is read when the request is built, so toggling includeCompleted and
                // calling fetch again reloads with or without completed matches.
                if (includeCompleted.value) {
                    parameter("include_completed", 1)
                }
            }
            // A 401 gets its own sign-in message; any other non-2xx status is reported below with
            // its status code.
            if (response.status == HttpStatusCode.Unauthorized) {
                errorMessage.value = "Session expired \u2014 please sign in again"
                isLoading.value = false
                return
            }
            if (!response.status.isSuccess()) {
                errorMessage.value = "Failed to load matches: ${response.status}"
                return
            }
            // A body that is not a JSON object, or that has no "data" array, yields an empty list,
            // and non-object entries are dropped, so {"data":[{"id":1},2]} gives one match.
            // Malformed JSON throws and is reported by the generic catch.
            val jsonResponse = Json.parseToJsonElement(response.bodyAsText()) as? JsonObject
            val dataArray = jsonResponse?.get("data") as? JsonArray
            matches.value = dataArray?.let { list ->
                list.mapNotNull {
                    (it as? JsonObject)
                }
            } ?: emptyList()
            // The id map is rebuilt from the local database, not from the response, keyed by the
            // remote id the list shows. For duplicate ids the last row wins.
            @Suppress("UNCHECKED_CAST")
            matchesById.value = database.getMatchDao().getAll().associateBy {
                it.cloudId ?: it.hubRemoteMatchId
            } as Map<Long, Match>
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as a load
            // error.
            throw e
        } catch (e: Exception) {
            errorMessage.value = "Failed to load matches: ${e.message}"
        } finally {
            isLoading.value = false
        }
    }
}
