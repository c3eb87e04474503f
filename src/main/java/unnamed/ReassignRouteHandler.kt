/*
 * Reassigns one stage's results from one shooter to another. After validating the path IDs and the
 * match, it reads a ReassignRequest and copies each of the old shooter's stage scores, and their
 * stage entry, to the new shooter. It then writes a CorrectionLog and responds with the number of
 * scores moved. Each early exit responds with an error before returning.
 */
package unnamed

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import java.time.Instant
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.routes.ReassignRequest

suspend fun PipelineContext<Unit, ApplicationCall>.reassignRoute(database: AppDatabase) {
    val call = this.context
    // A missing or non-numeric matchId such as "abc" makes toLongOrNull return null, so the
    // handler answers 400 and returns from reassignRoute itself, not just from run.
    val matchId =
        call.parameters["matchId"]
            ?.toLongOrNull()
            ?: run {
                call.respond(HttpStatusCode.BadRequest, buildJsonObject { put("message", "Invalid match ID") })
                return@reassignRoute
            }
    val stageId =
        call.parameters["stageId"]
            ?.toLongOrNull()
            ?: run {
                call.respond(HttpStatusCode.BadRequest, buildJsonObject { put("message", "Invalid stage ID") })
                return@reassignRoute
            }

    // Verify match exists
    database.getMatchDao().countSince(matchId) ?: run {
        // Only a null from countSince counts as a missing match; any non-null result, even zero,
        // lets the request continue.
        call.respond(HttpStatusCode.NotFound, buildJsonObject { put("message", "Match not found") })
        return@reassignRoute
    }

    val request = call.receive<ReassignRequest>()

    // Get all scores for this stage
    val scores = database.getScoreDao().findByStage(stageId)
    val scoreIds = scores.map(Gong::id).toSet()
    val now = Instant.now().toString()
    // An X-Device-Id header replaces the device stored on each copied record; without it, the old
    // record's deviceId is kept.
    val deviceId = call.request.headers["X-Device-Id"]

    var movedCount = 0
    scores.forEach { score ->
        // Look up the old shooter's time for this score
        val deleted =
            database.getStageTimeDao()
                .deleteBetween(request.shooterId, score.id)

        // A null result means the old shooter has nothing for this score, so it is skipped and not
        // counted; for example, 5 scores with 3 matches give movedCount 3.
        if (deleted != null) {
            database.getStageTimeDao().deleteBefore(request.shooterId, score.id)

            // deleteBefore runs for the old shooter and then the new one before upsertScore, so
            // whatever it removes for either is gone before the copy is written.
            database.getStageTimeDao()
                .deleteBefore(request.newShooterId, score.id)
            // Create the same time again for the new shooter
            val newScore =
                ScoreEntity(
                    0,
                    request.newShooterId,
                    score.id,
                    deleted.isHit,
                    deviceId ?: deleted.deviceId,
                    deleted.recordedAt,
                    now,
                    false,
                    false,
                    0,
                )
            database.getStageTimeDao()
                .upsertScore(newScore)
            movedCount +=
                1
        }
    }

    // Move the old shooter's entry for this stage to the new shooter, if there is one
    val stageEntry =
        database.getSquadDao().findByMatch(matchId)
            .firstOrNull { it.shooterId == request.shooterId && it.targetSetId == stageId }
    // Only the first matching entry from findByMatch is copied, after both shooters' entries for
    // this stage have been deleted.
    if (stageEntry != null) {
        database.getSquadDao().deleteByShooterAndStage(request.shooterId, stageId)
        database.getSquadDao().deleteByShooterAndStage(request.newShooterId, stageId)
        database.getSquadDao()
            .upsertEntry(
                StageEntry(
                    0,
                    request.newShooterId,
                    stageId,
                    stageEntry.timeSeconds,
                    deviceId ?: stageEntry.deviceId,
                    stageEntry.recordedAt,
                    now,
                    false,
                ),
            )
    }

    // Log to correction history
    val details =
        buildJsonObject {
            put("old_shooter_id", request.shooterId)
            put("new_shooter_id", request.newShooterId)
            put("moved_scores", movedCount)
        }.toString()
    database.getCategoryDao()
        .insertLog(
            CorrectionLog(
                0,
                matchId,
                stageId,
                request.shooterId,
                "reassign",
                details,
                deviceId,
                now,
                false,
            ),
        )

    // Success is reported even when movedCount is 0 and no stage entry was found.
    call.respond(
        buildJsonObject {
            put("success", true)
            put("moved_scores", movedCount)
        },
    )
}
