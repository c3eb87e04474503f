package unnamed

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.routes.SyncScoreItem

fun matchScoresRoute(database: AppDatabase): suspend PipelineContext<Unit, ApplicationCall>.(Unit) -> Unit = route@{
    // A missing or non-numeric match_id is answered with 400 before any query runs.
    val matchId = call.request.queryParameters["match_id"]?.toLongOrNull()
        ?: return@route call.respond(HttpStatusCode.BadRequest, mapOf("message" to "match_id required"))
    // Without since, the start of the epoch is used, so all rows for the match are returned. The
    // string is passed through unvalidated.
    val since = call.request.queryParameters["since"] ?: "1970-01-01T00:00:00Z"

    val rows = database.stageTimeDao().getStageScoresSince(matchId, since)
    val items = rows.map {
        SyncScoreItem(
            it.id,
            it.stageTimeId,
            it.shooterSlot,
            it.score,
            it.updatedAt,
        )
    }
    call.respond(mapOf("data" to items))
}
