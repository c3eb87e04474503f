package unnamed

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.routes.SyncSideBetItem

/**
 * Side-bet sync route. It requires match_id and accepts an optional since that defaults to 0. It
 * returns entities updated strictly after since, together with server_time.
 */
class SyncSideBetsRouteHandler(
    val database: AppDatabase,
) {
    suspend operator fun invoke(pipelineContext: PipelineContext<Unit, ApplicationCall>) {
        val call = pipelineContext.context

        val matchIdStr = call.request.queryParameters["match_id"]
        val parsedMatchId = matchIdStr?.toLongOrNull()

        // A missing match_id, or one that does not parse, gets a 400 with a message map. The
        // handler stops there.
        if (parsedMatchId == null) {
            call.respond(HttpStatusCode.BadRequest, mapOf("message" to "match_id required"))
            return
        }
        val matchId = parsedMatchId

        val sinceStr = call.request.queryParameters["since"]
        // With since absent, every entity whose updatedAt is greater than 0 is returned.
        val sinceVal = sinceStr?.toLongOrNull() ?: 0L

        val entities = database.sideBetDao().getForMatch(matchId)
        val filtered = entities.filter { it.updatedAt > sinceVal }
        // Every stored row is a shooter in the pot.
        val dtoList = filtered.map { SyncSideBetItem(it.matchId, it.shooterId, true, it.updatedAt) }

        // server_time is read after the query has finished, when the response is built.
        val responseMap = buildJsonObject {
            put("data", Json.encodeToJsonElement(dtoList))
            put("server_time", System.currentTimeMillis())
        }
        call.respond(responseMap)
    }
}
