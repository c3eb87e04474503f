/*
 * Ktor route handler that returns the records of one match as a JSON array. It parses the matchId
 * parameter and answers 400 with a message object when that fails. Otherwise it queries the
 * database through the match DAO and turns each returned record into its own JSON object.
 */
package unnamed

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import za.co.cydanix.server.db.AppDatabase

class MatchRouteHandler2(val database: AppDatabase) :
    suspend (PipelineContext<Unit, ApplicationCall>, Unit) -> Unit {

    override suspend fun invoke(p0: PipelineContext<Unit, ApplicationCall>, p1: Unit) {
        val rawParam = p0.context.parameters["matchId"]
        // toLongOrNull maps both a missing parameter and text such as "12a" to null, so both take
        // the 400 branch below.
        val matchId = rawParam?.toLongOrNull()

        if (matchId == null) {
            val errorJson = buildJsonObject {
                put("message", "Invalid match ID")
            }
            p0.context.respond(HttpStatusCode.BadRequest, errorJson)
            // Returning here keeps the query from running after the error response has been sent.
            return
        }

        val dao = database.matchDao()
        // Read-only query, run outside a transaction.
        val rows = DbAccess.perform(dao.database, true, false, ShotsQuery(3, matchId)) as List<MatchRecord>
        val accumulator = ArrayList<JsonObject>()
        for (item in rows) {
            accumulator.add(buildJsonObject { SwitchLambda(item, 26).invoke(this) })
        }

        // An empty query result yields an empty array with the default success status, not an
        // error.
        val responseJson = JsonArray(accumulator)
        p0.context.respond(responseJson)
    }
}
