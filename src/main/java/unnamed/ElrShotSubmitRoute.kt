/*
 * Handles a submission of ELR shots for one match: it checks the matchId path parameter, loads the
 * match, then stores each submitted shot whose target belongs to a stage of that match. Points are
 * computed per shot unless the match's engagement mode is "team_sequence". In that mode each
 * affected shooter/target pair goes to DbUtil.recordShot after all shots are written, and then
 * DbUtil.applyPairs runs once over all pairs. The response re-reads every submitted shot from the
 * store, and stageCache is shared by both loops.
 */
package unnamed

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import java.time.Instant
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.routes.ApiElrShot
import za.co.cydanix.server.routes.ElrShotSubmission

suspend fun ElrShotSubmitRoute(
    database: AppDatabase,
    context: PipelineContext<Unit, ApplicationCall>,
) {
    val call = context.call

    val matchId =
        call.parameters["matchId"]
            ?.toLongOrNull()
    // A missing or non-numeric matchId gets a 400 before the request body is read.
    if (matchId == null) {
        call.respond(HttpStatusCode.BadRequest, mapOf("message" to "Invalid match ID"))
        return
    }

    val match = database.matchDao.countSince(matchId)
    // An unknown match gets a 404, also before the body is read.
    if (match == null) {
        call.respond(HttpStatusCode.NotFound, mapOf("message" to "Match not found"))
        return
    }

    val body = call.receive<ElrShotSubmission>()
    // One timestamp serves the whole batch: it is every shot's syncedAt and the recordedAt of any
    // shot that has none.
    val now = Instant.now().toString()
    val isTeamSequence = match.elrEngagementMode == "team_sequence"
    val matchDivision = match.elrDistanceBasedScoring

    // Keyed by stage id so that a stage found once is not fetched again in either loop.
    val stageCache = mutableMapOf<Long, ElrStage?>()
    // A set, so several shots by one shooter at one target yield a single pair.
    val pairsAffected = mutableSetOf<Pair<Long, Long>>()

    for (shot in body.shots) {
        // Shots with an unknown target are neither stored nor added to pairsAffected.
        val target = database.divisionDao.findTargetById(shot.elrTargetId) ?: continue

        // Look up stage for scoring; targets whose stage is not part of this match are skipped
        val stage = stageCache.getOrPut(target.elrStageId) {
            database.divisionDao.findStagesByMatchId(matchId).firstOrNull { it.id == target.elrStageId }
        } ?: continue

        // Points only for hits outside team-sequence matches
        val points = if (!isTeamSequence && shot.result == "hit") {
            DbUtil.hitScore(stage.label, target.basePoints, target.distanceM, shot.shotNumber, matchDivision)
        } else {
            0.0
        }

        // A resubmitted shot with the same number, shooter and target keeps its stored id and
        // cloud id; new shots get id 0.
        val existing = findShot(database.divisionDao.db, shot.shotNumber, shot.shooterId, shot.elrTargetId)
        val elrShot =
            ElrShot(
                id = existing?.id ?: 0,
                shooterId = shot.shooterId,
                elrTargetId = shot.elrTargetId,
                shotNumber = shot.shotNumber,
                impactNumber = if (isTeamSequence && existing != null) existing.impactNumber else null,
                result = shot.result,
                pointsAwarded = points,
                deviceId = shot.deviceId,
                recordedAt = shot.recordedAt ?: now,
                syncedAt = now,
                cloudSynced = false,
                hubSynced = false,
                cloudId = existing?.cloudId,
            )
        database.divisionDao.insertShot(elrShot)

        pairsAffected.add(Pair(shot.shooterId, target.id))
    }

    if (isTeamSequence) {
        for ((shooterId, targetId) in pairsAffected) {
            val target = database.divisionDao.findTargetById(targetId) ?: continue
            val stage = stageCache.getOrPut(target.elrStageId) {
                database.divisionDao.findStagesByMatchId(matchId).firstOrNull { it.id == target.elrStageId }
            }
            // The stage can be null here, and then a null label is passed.
            DbUtil.recordShot(database, shooterId, target, stage?.label, matchDivision)
        }

        DbUtil.applyPairs(database, matchId, pairsAffected)
    }

    // The stored rows are returned in submission order, and shots with no matching row are left
    // out.
    val stored =
        body.shots.mapNotNull { shot ->
            val s = findShot(database.divisionDao.db, shot.shotNumber, shot.shooterId, shot.elrTargetId)
            if (s != null) {
                ApiElrShot(s.id, s.shooterId, s.elrTargetId, s.shotNumber, s.impactNumber, s.result, s.pointsAwarded)
            } else {
                null
            }
        }

    call.respond(mapOf("data" to stored))
}
