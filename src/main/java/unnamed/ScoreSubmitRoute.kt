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
        val now = Instant.now().toString()
        val savedCount = mutableListOf<Long>()

        body.stageDeletes?.forEach { del ->
            database.stageTimeDao().setScoresSyncedInRange(
                del.matchId,
                del.playerId
            )
        }

        body.stageTimes?.forEach { scoreData ->
            database.stageTimeDao().setScoresSyncedInRange(
                scoreData.matchId,
                scoreData.playerId
            )
            val entity = ScoreEntity(
                matchId = scoreData.matchId,
                playerId = scoreData.playerId,
                stageMs = scoreData.stageMs,
                total = scoreData.total,
                modifiedAt = scoreData.modifiedAt ?: now,
                reportedAt = now,
            )
            val id = database.stageTimeDao().upsertScore(entity)
            savedCount.add(id)
        }

        body.scores?.forEach { scoreData ->
            database.squadDao().markRangeSynced(scoreData.matchId, scoreData.playerId)
            val entity = StageTimeEntity(
                matchId = scoreData.matchId,
                playerId = scoreData.playerId,
                stageId = scoreData.stageId,
                rawTime = scoreData.rawTime,
                reportedAt = scoreData.reportedAt ?: now,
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
