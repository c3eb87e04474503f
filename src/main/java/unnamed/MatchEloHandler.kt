/*
 * Answers a request for one match's Elo records by parsing the matchId path parameter, loading the
 * match through the match DAO and checking that it is scored as ELR. It then responds with what
 * EloRecordFetcher returns for the match's id and alrhaClass. Each rejection responds with a JSON
 * object holding a single message field.
 */
package unnamed

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

import za.co.cydanix.server.db.AppDatabase

class MatchEloHandler(
    val database: AppDatabase,
) {
    suspend operator fun PipelineContext<Unit, ApplicationCall>.invoke() {
        val call = context
        // A missing or non-numeric id, such as "abc", becomes null here and gets 400.
        val matchId = call.parameters["matchId"]?.toLongOrNull()
        if (matchId == null) {
            call.respond(HttpStatusCode.BadRequest, buildJsonObject { put("message", "Invalid match ID") })
            return
        }

        val match =
            database.matchDao()
                .countSince(matchId)

        if (match == null) {
            call.respond(HttpStatusCode.NotFound, buildJsonObject { put("message", "Match not found") })
            return
        }

        if (match.scoringType != "elr") {
            call.respond(HttpStatusCode.NotFound, buildJsonObject { put("message", "Not an ELR match") })
            return
        }

        // Any status other than exactly "completed" is passed as not final.
        val isFinal = match.status == "completed"
        call.respond(EloRecordFetcher.fetch(database, match.id, match.alrhaClass, isFinal))
    }
}
