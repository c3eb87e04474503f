package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import za.co.cydanix.server.db.AppDatabase
import kotlin.math.roundToInt

object EloRecordFetcher {
    /**
     * ELR standings of a match, best first: each shooter's points, hits, first- and second-round
     * hits (hits on shot 1 and 2 of a target) and furthest hit, with the score normalised to the
     * leader's (100). Ties on points go to more hits, then the furthest hit.
     */
    suspend fun fetch(database: AppDatabase, matchId: Long, alrhaClass: String?, isFinal: Boolean): JsonObject {
        val elrDao = database.elrDao()
        val targets = elrDao.getStagesByMatch(matchId).flatMap { elrDao.getTargetsByStage(it.id) }.associateBy { it.id }
        val squads = database.squadDao().getSquadsForMatch(matchId).associate { it.id to it.name }
        val divisions = elrDao.getDivisionsForMatch(matchId).associate { it.id to it.name }
        val totals = database.shooterDao().getShootersByMatch(matchId).map { shooter ->
            val hits = elrDao.loadShotsForShooter(shooter.id).filter { it.result == "hit" && it.elrTargetId in targets }
            ShooterTotals(
                shooter.id, shooter.name, shooter.bibNumber, squads[shooter.squadId] ?: "", shooter.divisionId,
                shooter.divisionId?.let { divisions[it] }, shooter.status, hits.sumOf { it.pointsAwarded }.roundToInt(),
                hits.size, hits.count { it.shotNumber == 1 }, hits.count { it.shotNumber == 2 },
                hits.maxOfOrNull { targets.getValue(it.elrTargetId).distanceM } ?: 0,
            )
        }.sortedWith(compareByDescending<ShooterTotals> { it.totalPoints }.thenByDescending { it.totalHits }.thenByDescending { it.furthestHitM })
        val best = totals.firstOrNull()?.totalPoints ?: 0
        val rows = totals.mapIndexed { index, row ->
            val normalized = if (best > 0) Math.rint(row.totalPoints * 10000.0 / best) / 100.0 else 0.0
            buildJsonObject { ResultSerializer(index, row, normalized, 2).invoke(this) }
        }
        return buildJsonObject {
            put("alrha_class", alrhaClass)
            put("final", isFinal)
            put("data", JsonArray(rows))
        }
    }
}
