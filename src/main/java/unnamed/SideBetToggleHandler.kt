/*
 * Validates a request to move one shooter into or out of a match's side-bet pot, then records the
 * change and queues it. The checks run in order and each one returns an error at once: the two
 * path ids (400), the match (404), its status (423), its side-bet flag (422), the shooter (404)
 * and the body (422). Nothing is written unless every check passes, and the body is read only
 * after the database lookups.
 */
package unnamed

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import za.co.cydanix.server.db.AppDatabase

/**
 * Puts the shooter given by "shooterId" into the side-bet pot of the match given by "matchId", or
 * takes them out, as the body {"in": true|false} says, and queues the change for the cloud.
 */
class SideBetToggleHandler(private val database: AppDatabase) : suspend (PipelineContext<Unit, ApplicationCall>, Unit) -> Unit {
    override suspend fun invoke(pipeline: PipelineContext<Unit, ApplicationCall>, subject: Unit) {
        val call = pipeline.context
        // A missing or non-numeric id, such as "12a", yields null and a 400.
        val matchId = call.parameters["matchId"]?.toLongOrNull()
            ?: return call.respond(HttpStatusCode.BadRequest, buildJsonObject { put("message", "Invalid match ID") })
        val shooterId = call.parameters["shooterId"]?.toLongOrNull()
            ?: return call.respond(HttpStatusCode.BadRequest, buildJsonObject { put("message", "Invalid shooter ID") })
        val match = database.matchDao().findMatchById(matchId)
            ?: return call.respond(HttpStatusCode.NotFound, buildJsonObject { put("message", "Match not found") })
        // A completed match locks the pot, as the cloud does; the client keeps its toggle queued.
        if (match.status == "completed") {
            return call.respond(HttpStatusCode.Locked, buildJsonObject {
                put("message", "Match already scored. Re-open the match to change the side bet.")
                put("status", "completed")
            })
        }
        if (!match.sideBetEnabled) {
            return call.respond(HttpStatusCode.UnprocessableEntity, buildJsonObject { put("message", "Side bet is not enabled for this match.") })
        }
        // The match's own shooters are scanned by id, so a shooter who belongs to another match is
        // reported as not found.
        database.shooterDao().getShootersByMatch(matchId).firstOrNull { it.id == shooterId }
            ?: return call.respond(HttpStatusCode.NotFound, buildJsonObject { put("message", "Shooter not found") })
        // Malformed JSON, a body that is not an object, or an "in" that is not a primitive throws
        // inside runCatching. Those cases, a missing key and a non-boolean value all end as null
        // and a 422.
        val inPot = runCatching { Json.parseToJsonElement(call.receiveText()).jsonObject["in"]?.jsonPrimitive?.booleanOrNull }.getOrNull()
            ?: return call.respond(HttpStatusCode.UnprocessableEntity, buildJsonObject { put("message", "\"in\" must be true or false.") })

        // One timestamp serves the buy-in row, the queued entry and server_time, so all three
        // match.
        val now = System.currentTimeMillis()
        // The delete runs for both directions: "out" is only this delete, and "in" is this delete
        // followed by a fresh insert.
        database.sideBetDao().deleteBuyIn(matchId, shooterId)
        if (inPot) {
            database.sideBetDao().insertBuyIn(SideBetShooterEntity(matchId, shooterId, now, null, 16))
        }
        // An entry is queued whether the shooter went in or out, and desiredIn carries which one.
        database.matchDao().queueSideBetSync(SideBetSyncEntry(matchId = matchId, shooterId = shooterId, desiredIn = inPot, queuedAt = now))
        call.respond(buildJsonObject {
            put("shooter_id", shooterId)
            put("in_pot", inPot)
            put("server_time", now)
        })
    }
}
