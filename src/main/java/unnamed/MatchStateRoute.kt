/*
 * Serves one match's side-bet state as JSON. It parses matchId and loads the match, replying 400
 * when the id is not a number and 404 when no match has that id. A match with side bets disabled
 * gets a 422 body with the same keys as a success, but with empty shooters, zero totals and no
 * lock. Otherwise it reads the match's side bets, squads and shooters and builds the shooter list,
 * totals, lock flag, server time and change flag.
 */
package unnamed

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import za.co.cydanix.server.db.AppDatabase

class MatchStateRoute(private val database: AppDatabase) {

    suspend operator fun invoke(pipelineContext: PipelineContext<Unit, ApplicationCall>) {
        val call = pipelineContext.context
        // A missing or non-numeric matchId such as "abc" gives null from toLongOrNull, so the
        // handler answers here and returns before any database access.
        val match = call.parameters["matchId"]?.toLongOrNull() ?: run {
            val httpStatusCode = HttpStatusCode.BadRequest
            val message = JsonObject(linkedMapOf<String, JsonElement>("message" to JsonPrimitive("Invalid match ID")))
            call.respond(httpStatusCode, message)
            return

        }
        val findbyID = database.getMatchDao().findById(match) ?: run {
            val httpStatusCode2 = HttpStatusCode.NotFound
            val message2 = JsonObject(linkedMapOf<String, JsonElement>("message" to JsonPrimitive("Match not found")))
            call.respond(httpStatusCode2, message2)
            return
        }
        // Epoch-millisecond string, the same form as the server_time in the
        // enabled response.
        val currentTimeMillis = System.currentTimeMillis().toString()
        if (!findbyID.sideBetEnabled) {
            val httpStatusCode3 = HttpStatusCode.UnprocessableEntity
            val pairsOf = buildJsonObject {
                put("message", "Side bet is not enabled for this match.")
                put("enabled", false)
                put("shooters", JsonArray(emptyList()))
                put(
                    "totals",
                    JsonObject(
                        linkedMapOf<String, JsonElement>(
                            "in" to JsonPrimitive(0),
                            "total" to JsonPrimitive(0)
                        )
                    )
                )
                put("locked", false)
                put("server_time", currentTimeMillis)
                put("changes_since", false)
            }
            call.respond(httpStatusCode3, pairsOf)
            return
        }
        // An absent or unparsable since leaves this null, which forces changes_since to false
        // below.
        val since = call.request.queryParameters["since"]?.toLongOrNull()
        val allSideBetsByMatch = database.getMatchDao().getSideBetsByMatch(match)
        // With since=1000, a side bet whose updatedAt is 1200 makes this true; when every
        // updatedAt is 1000 or less, it stays false.
        val changesSince = since != null && allSideBetsByMatch.any { serverSideBet -> serverSideBet.updatedAt > since }
        // The set of shooter ids holding at least one side bet. Several bets by one shooter
        // collapse to a single entry.
        val map = allSideBetsByMatch.map { serverSideBet2 -> serverSideBet2.shooterId }.toSet()
        // Squad names by squad id: the map the shooter writer (DispatchLambda3 case 15) reads
        // each shooter's squad and squad_name from.
        val allShooterSideBetInByMatch = database.getSquadDao().getSquadsForMatch(match)
        val linkedHashMap = allShooterSideBetInByMatch.associateBy({ it.id }, { it.name })
        val allFormShooters = database.getShooterDao().getShootersByMatch(match).sortedWith(ComparatorLambda(9))
        // The response is locked only when the status is exactly "completed"; any other status,
        // including a different letter case, leaves it unlocked.
        val completed = (findbyID.status == "completed")
        val responseMap = buildJsonObject {
            put("enabled", true)
            put("locked", completed)
            val shooterObjects = ArrayList<JsonElement>()
            for (shooter in allFormShooters) {
                shooterObjects.add(buildJsonObject { DispatchLambda3(shooter, linkedHashMap, map, 15).invoke(this) })
            }
            put("shooters", JsonArray(shooterObjects))
            putJsonObject("totals") { DispatchLambda(18, map, allFormShooters).invoke(this) }
            // The clock is read again here, so this time can be later than the one taken before
            // the enabled check.
            put("server_time", System.currentTimeMillis().toString())
            put("changes_since", changesSince)
        }
        call.respond(responseMap)
    }
}
