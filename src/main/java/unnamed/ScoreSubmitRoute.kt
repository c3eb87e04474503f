/*
 * Handles a score submission for one match. It validates the matchId path parameter, checks it
 * through the match DAO, then reads a ScoreSubmission body and applies deleted scores, scores and
 * stage times in that order. Each list is optional and is skipped when null. The reply reports how
 * many scores were upserted.
 */
package unnamed

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.time.Instant
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.routes.ScoreSubmission

class ScoreSubmitRoute(private val database: AppDatabase) {
    suspend operator fun invoke(call: ApplicationCall): Unit {
        // A missing or non-numeric parameter both become null, so they get the same 400 reply.
        val matchId = call.parameters["matchId"]?.toLongOrNull()
        if (matchId == null) {
            val json = JsonObject(
                buildMap {
                    put("message", JsonPrimitive("Invalid match ID"))
                }
            )
            return call.respond(HttpStatusCode.BadRequest, json)
        }

        val matchDao = database.matchDao()
        // Only a null result counts as not found, and the body is read after this check.
        val match = matchDao.countSince(matchId)
        if (match == null) {
            val json = JsonObject(
                buildMap {
                    put("message", JsonPrimitive("Match not found"))
                }
            )
            return call.respond(HttpStatusCode.NotFound, json)
        }

        val body: ScoreSubmission = call.receive<ScoreSubmission>()
        // Taken once so every entity in this request shares one ISO-8601 instant, used as syncedAt
        // and as recordedAt when the client sent none.
        val now = Instant.now().toString()
        val savedCount = mutableListOf<Long>()

        body.deletedScores?.forEach { del ->
            database.stageTimeDao().setScoresSyncedInRange(
                del.shooterId,
                del.gongId
            )
        }

        // Each score first calls setScoresSyncedInRange for its shooter and gong, as deleted
        // entries do, before its entity is upserted.
        body.scores?.forEach { scoreData ->
            database.stageTimeDao().setScoresSyncedInRange(
                scoreData.shooterId,
                scoreData.gongId
            )
            val entity = ScoreEntity(
                0L,
                scoreData.shooterId,
                scoreData.gongId,
                scoreData.isHit,
                scoreData.deviceId,
                scoreData.recordedAt ?: now,
                now,
                false,
                false,
                385,
            )
            val id = database.stageTimeDao().upsertScore(entity)
            savedCount.add(id)
        }

        // Stage times are inserted but not counted, so a body with two scores and three stage
        // times replies saved = 2.
        body.stageTimes?.forEach { scoreData ->
            database.squadDao().markRangeSynced(scoreData.shooterId, scoreData.targetSetId)
            val entity = StageTimeEntity(
                shooterId = scoreData.shooterId,
                targetSetId = scoreData.targetSetId,
                timeSeconds = scoreData.timeSeconds,
                deviceId = scoreData.deviceId,
                recordedAt = scoreData.recordedAt ?: now,
                syncedAt = now,
            )
            database.squadDao().insertStage(entity)
        }

        val responseJson = JsonObject(
            buildMap {
                put("saved", JsonPrimitive(savedCount.size))
                put("success", JsonPrimitive(true))
            }
        )
        call.respond(responseJson)
    }
}
