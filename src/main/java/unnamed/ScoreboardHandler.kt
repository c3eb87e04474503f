/*
 * Validates matchId, loads the match's squads, divisions, target sets, gongs, scores and shooters,
 * and builds one JSON row per shooter under "data". Points per gong are computed once into a map
 * and scores are grouped by shooter. A second pass computes each relative percentage once the best
 * total is known, and ScoreJsonEncoder writes each row.
 */
package unnamed

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import za.co.cydanix.server.db.AppDatabase

/**
 * Responds with the standings of the match given by "matchId", best first: each shooter's hits,
 * misses, total score (a hit scores its gong's multiplier times its target set's distance
 * multiplier) and score relative to the leader, in percent.
 */
class ScoreboardHandler(private val database: AppDatabase) : suspend (PipelineContext<Unit, ApplicationCall>, Unit) -> Unit {
    override suspend fun invoke(pipeline: PipelineContext<Unit, ApplicationCall>, subject: Unit) {
        val call = pipeline.context
        // A missing or non-numeric matchId gives 400, and an unknown match gives 404.
        val matchId = call.parameters["matchId"]?.toLongOrNull() ?: run {
            call.respond(HttpStatusCode.BadRequest, buildJsonObject { put("message", "Invalid match ID") })
            return
        }
        database.matchDao().findMatchById(matchId) ?: run {
            call.respond(HttpStatusCode.NotFound, buildJsonObject { put("message", "Match not found") })
            return
        }
        val squads = database.squadDao().getSquadsForMatch(matchId).associate { it.id to it.name }
        val divisions = database.elrDao().getDivisionsForMatch(matchId).associate { it.id to it.name }
        val points = HashMap<Long, Double>()
        for (targetSet in database.targetSetDao().getTargetSetsForMatch(matchId)) {
            for (gong in database.gongDao().getTargetsForSet(targetSet.id)) {
                // The map is keyed by gong id, so each hit's points are one lookup later. Example:
                // multiplier 2 and distance multiplier 1.5 give 3.0.
                points[gong.id] = gong.multiplier * targetSet.distanceMultiplier
            }
        }
        val scores = database.scoreDao().scoresForMatch(matchId).groupBy { it.shooterId }
        val entries = database.shooterDao().getShootersByMatch(matchId).map { shooter ->
            val own = scores[shooter.id].orEmpty()
            val hits = own.filter { it.isHit }
            ShooterScoreEntry(
                shooter.id, shooter.name, squads[shooter.squadId] ?: "", shooter.divisionId,
                shooter.divisionId?.let { divisions[it] }, hits.size, own.size - hits.size,
                hits.sumOf { points[it.gongId] ?: 0.0 }, 0.0,
            )
        }
        // best is 0 when there are no shooters or every total is 0, which makes every relative
        // score 0 instead of dividing by zero.
        val best = entries.maxOfOrNull { it.totalScore } ?: 0.0
        // Ties on total go to more hits, and the stable sort keeps input order otherwise. Relative
        // rounds to two decimals: total 45 against best 60 gives 7500 after rint, then 75.0.
        val rows = entries.sortedWith(compareByDescending<ShooterScoreEntry> { it.totalScore }.thenByDescending { it.hits })
            .mapIndexed { index, e ->
                val relative = if (best > 0.0) Math.rint(e.totalScore / best * 10000.0) / 100.0 else 0.0
                val entry = ShooterScoreEntry(e.shooterId, e.name, e.squad, e.divisionId, e.division, e.hits, e.misses, e.totalScore, relative)
                // index is the row's position after sorting.
                buildJsonObject { ScoreJsonEncoder(index, 0, entry).invoke(this) }
            }
        call.respond(buildJsonObject { put("data", JsonArray(rows)) })
    }
}
