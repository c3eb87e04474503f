/*
 * Moves one shooter's results from one stage of a match to another stage, as an HTTP handler
 * working straight against the database DAOs. It checks the match and stage path IDs and that the
 * match exists, then reads a MoveStageRequest body. Each latest gong score is copied to the gong
 * with the same number in the new stage, and the shooter's stage time moves with it. An audit
 * entry is then written. The reply holds the number of scores moved.
 */
package unnamed

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.routes.MoveStageRequest
import java.time.Instant

class MoveStageRoute(private val database: AppDatabase) {
  suspend operator fun invoke(context: PipelineContext<Unit, ApplicationCall>, subject: Unit) {
    val call = context.context
    // Missing or non-numeric IDs stop the call with 400 before any database access or body read.
    val matchId = call.parameters["matchId"]?.toLongOrNull() ?: run {
      return respondError(call, HttpStatusCode.BadRequest, "Invalid match ID")
    }
    val stageId = call.parameters["stageId"]?.toLongOrNull() ?: run {
      return respondError(call, HttpStatusCode.BadRequest, "Invalid stage ID")
    }
    // The match row is used only to check that it exists; its fields are never read.
    database.getMatchDao().findMatchById(matchId) ?: run {
      return respondError(call, HttpStatusCode.NotFound, "Match not found")
    }
    val request = call.receive<MoveStageRequest>()

    val gongs = database.getTargetSetDao().loadGongsForTargetSet(stageId)
    // One timestamp is shared by every score, the stage time and the audit entry written in this
    // call.
    val now = Instant.now().toString()
    // The header is optional; without it each copied record keeps its own deviceId.
    val deviceId = call.request.headers["X-Device-Id"]
    var movedCount = 0

    // Each of the shooter's scores moves to the gong with the same number in the new stage
    for (gong in gongs) {
      val scoreDao = database.getScoreDao()
      val existingScore = scoreDao.findLatest(request.shooterId, gong.id)
      // Gongs with no score, or with no gong of the same number in the new stage, are skipped and
      // not counted: 5 gongs, 3 scored, 2 matched gives moved_scores 2.
      if (existingScore != null) {
        val targetGong = database.getTargetSetDao().findGongInTargetSet(request.newStageId, gong.number)
        if (targetGong != null) {
          // deleteBetween runs on both the source and the target gong before the upsert.
          database.getScoreDao().deleteBetween(request.shooterId, gong.id)
          database.getScoreDao().deleteBetween(request.shooterId, targetGong.id)
          // The copy keeps the hit flag and the first recordedAt, and takes the new timestamp as
          // its sync time.
          database.getScoreDao().upsertScore(
            ScoreEntity(
              0L,
              request.shooterId,
              targetGong.id,
              existingScore.isHit,
              deviceId ?: existingScore.deviceId,
              existingScore.recordedAt,
              now,
              false,
              false,
              1,
            )
          )
          movedCount = movedCount + 1
        }
      }
    }

    // Only the first matching time row is moved; with none, this step is skipped without error.
    val stageTime = database.getStageTimeDao().findStagesForMatch(matchId)
      .firstOrNull { it.shooterId == request.shooterId && it.targetSetId == stageId }
    if (stageTime != null) {
      database.getStageTimeDao().deleteStage(request.shooterId, stageId)
      database.getStageTimeDao().deleteStage(request.shooterId, request.newStageId)
      database.getStageTimeDao().insertStage(
        StageTimeEntity(
          shooterId = request.shooterId,
          targetSetId = request.newStageId,
          timeSeconds = stageTime.timeSeconds,
          deviceId = deviceId ?: stageTime.deviceId,
          recordedAt = stageTime.recordedAt,
          syncedAt = now,
          cloudSynced = false
        )
      )
    }

    val auditDao = database.getAuditDao()
    // The details are stored as a JSON string inside the audit row.
    val details = buildJsonObject {
      put("old_stage_id", stageId)
      put("new_stage_id", request.newStageId)
      put("moved_scores", movedCount)
    }.toString()
    auditDao.insert(
      AuditLogEntity(0L, matchId, stageId, request.shooterId, "move_stage", details, deviceId, now, false)
    )

    val result = LinkedHashMap<String, JsonElement>()
    result["success"] = JsonPrimitive(true)
    result["moved_scores"] = JsonPrimitive(movedCount)
    call.respond(JsonObject(result))
  }
}

/**
 * Every rejection above sends this body, a JSON object whose single field is message.
 */
private suspend fun respondError(call: ApplicationCall, status: HttpStatusCode, message: String) {
  val body = LinkedHashMap<String, JsonElement>()
  body["message"] = JsonPrimitive(message)
  call.respond(status, JsonObject(body))
}
