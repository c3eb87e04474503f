/*
 * Three Ktor route handlers serve incremental sync for one match: each reads the match_id and
 * optional since query parameters, loads that match's rows since the timestamp from a DAO, maps
 * each row to a sync item and responds with the list under "data". All three share the same
 * parameter rules and response shape, and differ only in the DAO query and the item type they
 * build.
 */
package unnamed

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.routes.SyncElrShotItem
import za.co.cydanix.server.routes.SyncScoreItem
import za.co.cydanix.server.routes.SyncStageTimeItem

fun matchScoresRoute(database: AppDatabase): suspend PipelineContext<Unit, ApplicationCall>.(Unit) -> Unit = route@{
    // toLongOrNull gives null for a missing or non-numeric value such as "abc", so the elvis
    // branch answers 400 and return@route ends the handler before any query runs.
    val matchId = call.request.queryParameters["match_id"]?.toLongOrNull()
        ?: return@route call.respond(HttpStatusCode.BadRequest, mapOf("message" to "match_id required"))
    // The value is passed through unparsed, and without it the query starts from the Unix epoch.
    val since = call.request.queryParameters["since"] ?: "1970-01-01T00:00:00Z"

    // Hit/miss scores are read through stageTimeDao, not a separate scores DAO.
    val rows = database.stageTimeDao().getStageScoresSince(matchId, since)
    val items = rows.map {
        SyncScoreItem(
            it.shooterId,
            it.gongId,
            it.isHit,
            it.deviceId,
            it.recordedAt,
        )
    }
    // With no matching rows the body is still an object, with an empty list under "data".
    call.respond(mapOf("data" to items))
}

fun matchElrShotsRoute(database: AppDatabase): suspend PipelineContext<Unit, ApplicationCall>.(Unit) -> Unit = route@{
    // Same rules as matchScoresRoute: match_id is required, since defaults to the epoch.
    val matchId = call.request.queryParameters["match_id"]?.toLongOrNull()
        ?: return@route call.respond(HttpStatusCode.BadRequest, mapOf("message" to "match_id required"))
    val since = call.request.queryParameters["since"] ?: "1970-01-01T00:00:00Z"

    val items = database.elrDao().getElrShotsSince(matchId, since).map {
        SyncElrShotItem(it.shooterId, it.elrTargetId, it.shotNumber, it.impactNumber, it.result, it.pointsAwarded, it.deviceId, it.recordedAt)
    }
    call.respond(mapOf("data" to items))
}

/**
 * Stage times use the same match_id check and since default as the two handlers above.
 */
fun matchStageTimesRoute(database: AppDatabase): suspend PipelineContext<Unit, ApplicationCall>.(Unit) -> Unit = route@{
    val matchId = call.request.queryParameters["match_id"]?.toLongOrNull()
        ?: return@route call.respond(HttpStatusCode.BadRequest, mapOf("message" to "match_id required"))
    val since = call.request.queryParameters["since"] ?: "1970-01-01T00:00:00Z"

    val items = database.stageTimeDao().getStageTimesSince(matchId, since).map {
        SyncStageTimeItem(it.shooterId, it.targetSetId, it.timeSeconds, it.deviceId, it.recordedAt)
    }
    call.respond(mapOf("data" to items))
}
