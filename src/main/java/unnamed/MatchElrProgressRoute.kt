/*
 * Answers a server request for one shooter's per-target progress across the stages of a match.
 * After validating the path and query parameters and checking that the match exists, it loads the
 * stages, the shooter's shots and each stage's targets. It groups the shots by target and derives
 * a status for each target. On ladder stages that status also depends on earlier gate targets.
 */
package unnamed

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.routes.ElrStageProgress
import za.co.cydanix.server.routes.ElrTargetProgress

class MatchElrProgressRoute(private val appDatabase: AppDatabase) : suspend (PipelineContext<Unit, ApplicationCall>, Unit) -> Unit {
    override suspend fun invoke(pipeline: PipelineContext<Unit, ApplicationCall>, subject: Unit) {
        val call = pipeline.context
        // A missing or non-numeric matchId, such as "abc" (toLongOrNull gives null), ends the
        // request with 400.
        val matchId = call.parameters["matchId"]?.toLongOrNull() ?: run {
            call.respond(HttpStatusCode.BadRequest, mapOf("message" to "Invalid match ID"))
            return
        }
        // This check runs after the matchId check, so a request with both parameters bad gets only
        // the 400.
        val shooterId = call.request.queryParameters["shooter_id"]?.toLongOrNull() ?: run {
            call.respond(HttpStatusCode.UnprocessableEntity, mapOf("message" to "shooter_id required"))
            return
        }
        // Only the match's existence is checked; the loaded row is not used afterwards.
        appDatabase.matchDao().findMatchById(matchId) ?: run {
            call.respond(HttpStatusCode.NotFound, mapOf("message" to "Match not found"))
            return
        }
        val stages = appDatabase.elrDao().loadElrStages(matchId)
        val shots = appDatabase.elrDao().loadShotsForShooter(shooterId)
        // Shots are loaded for the shooter across all targets; shots on targets outside this match
        // are never looked up.
        val shotsByTarget = shots.groupBy { it.elrTargetId }
        val stageProgress = stages.map { stage ->
            // On ladder stages, targets after a gate target that was not hit are locked.
            var previousHit = true
            val targets = appDatabase.elrDao().loadElrTargets(stage.id).map { target ->
                val targetShots = shotsByTarget[target.id] ?: emptyList()
                val shotsTaken = targetShots.size
                val hit = targetShots.any { it.result == "hit" }
                // With maxShots 3, three misses give exhausted, while a hit on the third shot
                // gives hit instead.
                val exhausted = shotsTaken >= target.maxShots && !hit
                val locked = stage.stageType == "ladder" && !previousHit
                // Locked is checked first, so a hit recorded on a locked target still reports
                // locked.
                val status = when {
                    locked -> "locked"
                    hit -> "hit"
                    exhausted -> "exhausted"
                    shotsTaken > 0 -> "in_progress"
                    else -> "pending"
                }
                // The flag is updated after this target's status is set, so a missed gate locks
                // only the targets after it. A later gate that is hit sets the flag back to true
                // and unlocks the targets after that gate.
                previousHit = if (stage.stageType == "ladder" && target.mustHitToAdvance) hit else previousHit
                ElrTargetProgress(target.id, target.name, target.distanceM, target.basePoints, target.maxShots, shotsTaken, hit, status, locked)
            }
            ElrStageProgress(stage.id, stage.label, stage.stageType, targets)
        }
        call.respond(mapOf("data" to stageProgress))
    }
}
