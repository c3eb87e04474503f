/*
 * Applies a manual correction to one shooter's scores for one stage of a match, as a Ktor request
 * handler. shooterCorrection checks the path ids, refuses completed matches, parses the JSON body
 * and requires a correction note. It then takes one of two body shapes, a map of gong ids to hit
 * states or a list of numbered shots. Each shape rewrites score and stage-time rows through the
 * database DAOs and counts rows created, updated, deleted and unchanged. The counts and note go
 * into a correction log entry and are echoed in the response.
 */
package unnamed

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import java.time.Instant
import za.co.cydanix.server.db.AppDatabase

/**
 * Sends an object whose only key is "message". Every caller returns right after it, because
 * sending a response does not end the handler.
 */
private suspend fun PipelineContext<Unit, ApplicationCall>.respondMessage(status: HttpStatusCode, message: String) {
    call.respond(status, JsonObject(mapOf("message" to JsonPrimitive(message))))
}

suspend fun PipelineContext<Unit, ApplicationCall>.shooterCorrection(
    db: AppDatabase,
) {
    // Path ids that are missing or not numeric give 400 before any database access.
    val matchId = call.parameters["matchId"]?.toLongOrNull() ?: run {
        respondMessage(HttpStatusCode.BadRequest, "Invalid match ID"); return
    }
    val shooterId = call.parameters["shooterId"]?.toLongOrNull() ?: run {
        respondMessage(HttpStatusCode.BadRequest, "Invalid shooter ID"); return
    }

    val match = db.matchDao.findMatch(matchId) ?: run {
        respondMessage(HttpStatusCode.NotFound, "Match not found"); return
    }

    // A completed match gets 423 Locked plus a status field, and this happens before the body is
    // read.
    if (match.status == "completed") {
        call.respond(
            HttpStatusCode.Locked,
            JsonObject(mapOf("message" to JsonPrimitive("Match already scored. Re-open the match to edit scores."), "status" to JsonPrimitive("completed"))),
        )
        return
    }

    val text = call.receiveText()
    // Text that is not JSON, and JSON that is not an object, both end here with 400.
    val body: JsonObject = try {
        Json.parseToJsonElement(text).jsonObject
    } catch (e: Exception) {
        respondMessage(HttpStatusCode.BadRequest, "Invalid JSON"); return
    }

    // A missing or null reason becomes an empty string. After trimming it must have at least three
    // characters, so "  ok  " trims to "ok" (length 2) and is rejected.
    val reason = body["reason"]?.jsonPrimitive?.contentOrNull?.trim().orEmpty()
    if (reason.length < 3) {
        respondMessage(HttpStatusCode.UnprocessableEntity, "A correction note is required."); return
    }
    // One timestamp is shared by every row written, the log entry and the response.
    val serverTime = Instant.now().toString()
    val deviceId = call.request.headers["X-Device-Id"] ?: "correction"

    // When gong_states is present it takes precedence and shots is ignored.
    val gongStates = body["gong_states"]?.jsonObject
    val shots = body["shots"]?.jsonArray
    // target_set_id is preferred over stage_id. A value that is not a whole number gives 422.
    val targetSetId = (body["target_set_id"] ?: body["stage_id"])?.jsonPrimitive?.longOrNull
        ?: run { respondMessage(HttpStatusCode.UnprocessableEntity, "A target_set_id (or stage_id) is required."); return }

    // targetIds limits the gong keys to this target set. targetsByNumber maps shot numbers to
    // targets, and when numbers are duplicated the last target wins.
    val targets = db.targetDao.findByTargetSetId(targetSetId)
    val targetIds = targets.map { it.id }.toSet()
    val targetsByNumber = targets.associateBy { it.number }

    var created = 0
    var updated = 0
    var deleted = 0
    var unchanged = 0

    if (gongStates != null) {
        for ((key, value) in gongStates) {
            // Keys that are not numeric or not in this target set are skipped and not counted.
            val gongId = key.toLongOrNull() ?: continue
            if (gongId !in targetIds) continue
            // A value that does not read as a boolean, such as null, means the stored score should
            // be cleared.
            val hit = value.jsonPrimitive.booleanOrNull
            val existing = db.scoreDao.findScore(shooterId, gongId)
            // For example, {"12": true} with no stored row counts as created. {"12": false} over a
            // stored hit counts as updated. {"12": null} over a stored row counts as deleted.
            when {
                hit == null && existing == null -> unchanged += 1
                hit == null -> {
                    db.scoreDao.deleteScore(shooterId, gongId)
                    deleted += 1
                }
                existing == null -> {
                    db.scoreDao.upsertScore(
                        ScoreEntity(
                            0L,
                            shooterId,
                            gongId,
                            hit,
                            deviceId,
                            serverTime,
                            serverTime,
                            false,
                            false,
                            1,
                        ),
                    )
                    created += 1
                }
                existing.isHit != hit -> {
                    // The old row is removed and a fresh row is written with the new device and
                    // timestamps, rather than being edited in place.
                    db.scoreDao.deleteScore(shooterId, gongId)
                    db.scoreDao.upsertScore(
                        ScoreEntity(
                            0L,
                            shooterId,
                            gongId,
                            hit,
                            deviceId,
                            serverTime,
                            serverTime,
                            false,
                            false,
                            1,
                        ),
                    )
                    updated += 1
                }
                else -> { unchanged += 1 }
            }
        }
        val timeSeconds = body["time_seconds"]?.jsonPrimitive?.doubleOrNull
        val clearTime = body["clear_time"]?.jsonPrimitive?.booleanOrNull
        // clear_time set to true wins over time_seconds. If neither is given, the stored time is
        // left alone.
        if (clearTime == true) {
            db.stageTimeDao.deleteStageTime(shooterId, targetSetId)
        } else if (timeSeconds != null) {
            db.stageTimeDao.deleteStageTime(shooterId, targetSetId)
            db.stageTimeDao.insertStage(
                StageTimeEntity(
                    shooterId = shooterId,
                    targetSetId = targetSetId,
                    timeSeconds = timeSeconds,
                    deviceId = deviceId,
                    recordedAt = serverTime,
                    syncedAt = serverTime,
                    cloudSynced = false
                ),
            )
        }
    } else if (shots != null) {
        for (shot in shots) {
            val shotObj = shot.jsonObject
            // Shots without a number, a result or a matching target are skipped and not counted.
            val shotNumber = shotObj["shot_number"]?.jsonPrimitive?.intOrNull ?: continue
            val result = shotObj["result"]?.jsonPrimitive?.contentOrNull ?: continue
            val target = targetsByNumber[shotNumber] ?: continue
            val existing = db.scoreDao.findScore(shooterId, target.id)
            // Any stored score for this shot is replaced by the submitted result
            db.scoreDao.deleteScore(shooterId, target.id)

            // For "not_taken" the score stays removed. It counts as deleted only if a row existed,
            // otherwise it adds to no counter.
            if (result == "not_taken") {
                if (existing != null) deleted += 1
                continue
            }

            // Any result other than "hit" is stored as a miss. A rewrite over an existing row
            // counts as updated even when the value is the same.
            db.scoreDao.upsertScore(
                ScoreEntity(
                    0L,
                    shooterId,
                    target.id,
                    result == "hit",
                    deviceId,
                    serverTime,
                    serverTime,
                    false,
                    false,
                    1,
                ),
            )
            if (existing != null) updated += 1 else created += 1
        }
        val rawTime = body["raw_time_seconds"]?.jsonPrimitive?.doubleOrNull
        // A raw time of zero or less is ignored and the stored time is kept. This path cannot
        // clear a time.
        if (rawTime != null && rawTime > 0.0) {
            db.stageTimeDao.deleteStageTime(shooterId, targetSetId)
            db.stageTimeDao.insertStage(
                StageTimeEntity(
                    shooterId = shooterId,
                    targetSetId = targetSetId,
                    timeSeconds = rawTime,
                    deviceId = deviceId,
                    recordedAt = serverTime,
                    syncedAt = serverTime,
                    cloudSynced = false
                ),
            )
        }
    } else {
        // When neither shape is supplied, nothing has been written yet, so rejecting here leaves
        // the data untouched.
        respondMessage(HttpStatusCode.UnprocessableEntity, "Either gong_states or shots must be provided."); return
    }

    // The log is written after all score changes and stores the note and counts as a JSON string.
    db.correctionLogDao.insert(
        CorrectionLog(
            matchId = matchId,
            stageId = targetSetId,
            shooterId = shooterId,
            action = "single_shooter_correction",
            details = JsonObject(mapOf("reason" to JsonPrimitive(reason), "created" to JsonPrimitive(created), "updated" to JsonPrimitive(updated), "deleted" to JsonPrimitive(deleted), "unchanged" to JsonPrimitive(unchanged))).toString(),
            deviceId = deviceId,
            performedAt = serverTime,
        ),
    )

    // Success uses the default status and returns the same counts that were logged.
    call.respond(
        JsonObject(
            mapOf(
                "message" to JsonPrimitive("Shooter correction applied."),
                "shooter_id" to JsonPrimitive(shooterId),
                "target_set_id" to JsonPrimitive(targetSetId),
                "server_time" to JsonPrimitive(serverTime),
                "stats" to JsonObject(
                    mapOf(
                        "created" to JsonPrimitive(created),
                        "updated" to JsonPrimitive(updated),
                        "deleted" to JsonPrimitive(deleted),
                        "unchanged" to JsonPrimitive(unchanged),
                    ),
                ),
            ),
        ),
    )
}
