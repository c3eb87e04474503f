/*
 * Stores a PRS score submission for one stage of a match. It checks the matchId and stageId path
 * parameters and that the match exists, then reads the submission body. For each shot it replaces
 * the shooter's stored score on the matching gong, and when a positive raw time is given it
 * replaces the shooter's stage time. It replies with a JSON success flag and the number of scores
 * saved.
 */
package unnamed

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.plugins.CannotTransformContentToTypeException
import io.ktor.server.request.receiveNullable
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import io.ktor.util.reflect.typeInfo
import java.time.Instant
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.routes.PrsScoreSubmission

suspend fun PipelineContext<Unit, ApplicationCall>.prsScoreSubmissionHandler(database: AppDatabase) {
    // A missing or non-numeric ID answers 400 and returns before any database work.
    val matchId = call.parameters["matchId"]?.toLongOrNull() ?: run {
        call.respond(HttpStatusCode.BadRequest, buildJsonObject { put("message", "Invalid match ID") })
        return
    }
    val stageId = call.parameters["stageId"]?.toLongOrNull() ?: run {
        call.respond(HttpStatusCode.BadRequest, buildJsonObject { put("message", "Invalid stage ID") })
        return
    }
    // The match row itself is not used; only a null lookup matters, ending the request with 404.
    database.matchDao.findById(matchId) ?: run {
        call.respond(HttpStatusCode.NotFound, buildJsonObject { put("message", "Match not found") })
        return
    }
    // A null body raises the same exception type used for content that cannot be converted.
    val submission = call.receiveNullable<PrsScoreSubmission>()
        ?: throw CannotTransformContentToTypeException(typeInfo<PrsScoreSubmission>().kotlinType!!)

    // One timestamp is shared by every row written in this request, as both of its time fields.
    val now = Instant.now().toString()
    val deviceId = call.request.headers["X-Device-Id"]
    // Targets are keyed by number so each shot's shotNumber selects its gong; a shot with no
    // matching gong is skipped and not counted.
    val gongs = database.targetDao.findTargets(stageId).associateBy { it.number }
    val savedCount = submission.shots.count { input ->
        val gong = gongs[input.shotNumber] ?: return@count false

        // Any earlier score for this shooter and gong is cleared before the new one is stored
        database.scoreDao.deleteScore(submission.shooterId, gong.id)
        // A "not_taken" result leaves the score deleted and uncounted; any other result is stored
        // and counted, as a hit only when it is exactly "hit". For example, hit, miss and
        // not_taken give a saved count of 2.
        when (input.result) {
            "not_taken" -> false
            else ->
                database.scoreDao.upsertScore(
                    ScoreEntity(
                        0L,
                        submission.shooterId,
                        gong.id,
                        input.result == "hit",
                        deviceId,
                        now,
                        now,
                        false,
                        false,
                        257,
                    ),
                )
                    .let { true }
        }
    }
    val serverTime = submission.rawTimeSeconds
    // A null or zero time leaves any existing stage time untouched.
    if (serverTime != null && serverTime > 0) {
        database.stageTimeDao.deleteStageTimes(submission.shooterId, stageId)
        database.stageTimeDao.insertStage(StageTimeEntity(0, submission.shooterId, stageId, serverTime, deviceId, now, now, false))
    }
    call.respond(
        buildJsonObject {
            put("success", true)
            put("saved_scores", savedCount)
        },
    )
}
