package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import za.co.cydanix.server.db.AppDatabase

object EloRecordFetcher {
    /**
     * ELR standings of a match by division (DispatchLambda case 9): each shooter's points (the
     * points of their hits) in all and on each stage, ranked within the division, ties going to
     * the better score on the last stage.
     */
    suspend fun fetch(database: AppDatabase, matchId: Long, alrhaClass: String?, isFinal: Boolean): JsonObject {
        val elrDao = database.elrDao()
        val stages = elrDao.getStagesByMatch(matchId)
        val stageOfTarget = stages.flatMap { stage -> elrDao.getTargetsByStage(stage.id).map { it.id to stage.id } }.toMap()
        val squads = database.squadDao().getSquadsForMatch(matchId).associate { it.id to it.name }
        val divisions = elrDao.getDivisionsForMatch(matchId).associate { it.id to it.name }
        // Points by shooter id, one map a stage.
        val byStage = stages.associate { it.id to HashMap<Long, Double>() }
        val entries = ArrayList<RankedEntry>()
        for (shooter in database.shooterDao().getShootersByMatch(matchId)) {
            for (shot in elrDao.loadShotsForShooter(shooter.id)) {
                val stageId = stageOfTarget[shot.elrTargetId] ?: continue
                if (shot.result == "hit") byStage.getValue(stageId).merge(shooter.id, shot.pointsAwarded, Double::plus)
            }
            val lastStage = stages.lastOrNull()?.let { byStage.getValue(it.id)[shooter.id] } ?: 0.0
            entries.add(RankedEntry(
                shooter.id, shooter.name, shooter.divisionId, shooter.divisionId?.let { divisions[it] }, shooter.squadId,
                squads[shooter.squadId], shooter.team, byStage.values.sumOf { it[shooter.id] ?: 0.0 }, lastStage, 0, false,
            ))
        }
        val stageScores = stages.map { ComparisonRow(it.id, it.label, byStage.getValue(it.id)) }
        return buildJsonObject {
            put("alrha_class", alrhaClass)
            put("final", isFinal)
            putJsonArray("data") { DispatchLambda(9, entries, stageScores).invoke(this) }
        }
    }

    /**
     * Ranks one group best first, by score and then by the last stage's score. Entries equal on
     * both share the rank of the first of them and are joint.
     */
    @JvmStatic
    fun assignRanks(entries: List<RankedEntry>): List<RankedEntry> {
        val sorted = entries.sortedWith(compareByDescending<RankedEntry> { it.score }.thenByDescending { it.maxScore })
        return sorted.map { e ->
            val tied = sorted.filter { it.score == e.score && it.maxScore == e.maxScore }
            RankedEntry(
                e.id, e.name, e.groupId, e.groupName, e.subgroupId, e.subgroupName, e.details, e.score, e.maxScore,
                sorted.indexOf(tied.first()) + 1, tied.size > 1,
            )
        }
    }

    /** The ranking rows of one group (RankRowMapper), with each shooter's stage scores. */
    @JvmStatic
    fun buildRows(rows: List<RankedEntry>, stageScores: List<*>, hasDivision: Boolean): JsonArray = JsonArray(rows.map { e ->
        val result = ShooterResult(e.id, e.name, e.groupName, e.details, e.rank, e.joint, e.score, e.maxScore)
        buildJsonObject { RankRowMapper(result, hasDivision, stageScores).invoke(this) }
    })
}
