package za.co.cydanix.server.db

import unnamed.CorrectionLog
import unnamed.Division
import unnamed.ElrShot
import unnamed.ElrStage
import unnamed.ElrTarget
import unnamed.Gong
import unnamed.ListStatement
import unnamed.Match
import unnamed.ScoreEntity
import unnamed.Shooter
import unnamed.SideBetShooterEntity
import unnamed.SideBetSyncEntry
import unnamed.SqlConnection
import unnamed.SqlUtils
import unnamed.SquadEntity
import unnamed.StageTimeEntity
import unnamed.TargetSet
import unnamed.WriteQueue
import unnamed.bindAll
import unnamed.Category

// The DAOs of cydanix.db. Each method runs the existing query callback (ShotsQuery(23, id) is
// "match by id") or the DAO implementation that wraps it; the names are the ones callers use.
// Calls run on the caller's thread and return when the statement is done.

@Suppress("UNCHECKED_CAST")
abstract class Dao(@JvmField val database: AppDatabase) {
    val db get() = database
    protected val adapter = WriteQueue(0)

    protected fun read(block: Any) = database.perform(true, false, block)
    protected fun write(block: Any) = database.perform(false, true, block)
    protected fun <T> list(block: Any) = read(block) as List<T>
    protected fun count(block: Any) = (read(block) as Number).toInt()

    /** A statement the query callbacks have no case for, with its values as parameters. */
    protected fun execute(sql: String, vararg values: Any?) = write { c: Any? ->
        (c as SqlConnection).prepare(sql).use { it.bindAll(values.toList()); it.step() }
    }

    protected fun countOf(sql: String) = count { c: Any? ->
        (c as SqlConnection).prepare(sql).use { it.step(); it.getLong(0) }
    }

    protected fun insertRow(entity: Any) = write { c: Any? -> adapter.insertReturningId(c as SqlConnection, entity) } as Long

    /** Writes every column of the row whose id the entity holds (the match import's updates). */
    fun update(entity: Any) = write { c: Any? -> adapter.update(c as SqlConnection, entity) }

    /** UPDATE table SET column = 1 WHERE id IN (ids). */
    protected fun markIds(table: String, column: String, ids: List<Long>) {
        if (ids.isEmpty()) return
        val sql = StringBuilder("UPDATE $table SET $column = 1 WHERE id IN (")
        SqlUtils.appendPlaceholders(sql, ids.size)
        write(ListStatement(sql.append(")").toString(), ids, 0))
    }
}

class MatchDao(database: AppDatabase) : Dao(database) {

    fun insert(match: Match): Long = insertRow(match)
    suspend fun countSince(id: Long): Match? = TODO("milestone 2")
    fun findMatchById(id: Long): Match? = TODO("milestone 2")
    fun findMatch(id: Long): Match? = findMatchById(id)
    fun findById(id: Long): Match? = findMatchById(id)
    suspend fun findByCloudId(cloudId: Long): Match? = TODO("milestone 2")
    fun getAllMatches(): List<Match> = TODO("MatchQueryFunction(24)")
    fun getAll() = getAllMatches()
    fun all() = getAllMatches()
    fun loadMatches() = getAllMatches()
    suspend fun loadAll(): List<Match> = TODO("milestone 2")
    fun incomplete(): List<Match> = TODO("MatchQueryFunction(25)")
    fun loadMatchSummaries(): List<Match> = TODO("MatchQueryFunction(26)")
    suspend fun deleteById(id: Long) {
        TODO("milestone 2")
    }
    fun updateLastSyncedAt(id: Long, at: String?) {
        TODO("milestone 2")
    }
    fun updateLastHubPullAt(id: Long, at: String?) {
        TODO("milestone 2")
    }
    fun updateHubAddress(id: Long, ip: String?) {
        TODO("milestone 2")
    }
    fun updateMatchKey(mode: String?, id: Long) {
        TODO("milestone 2")
    }
    fun updateStatus(id: Long, status: String) {
        TODO("milestone 2")
    }
    fun updateBetToggles(id: Long, sideBetEnabled: Boolean, royalFlushEnabled: Boolean) =
        execute("UPDATE matches SET side_bet_enabled = ?, royal_flush_enabled = ? WHERE id = ?", sideBetEnabled, royalFlushEnabled, id)

    fun getPendingSideBetSyncs(): List<SideBetSyncEntry> = TODO("MatchQueryFunction(28)")
    fun queueSideBetSync(entry: SideBetSyncEntry): Long = insertRow(entry)
    fun deleteSideBetSync(id: Long) {
        TODO("milestone 2")
    }
    fun sideBetOverrides(matchId: Long): List<SideBetSyncEntry> = TODO("milestone 2")
    fun markSideBetSynced(matchId: Long, shooterId: Long, at: Long) =
        execute("UPDATE side_bet_shooters SET synced_to_cloud_at = ? WHERE match_id = ? AND shooter_id = ?", at, matchId, shooterId)
    suspend fun sideBetsForMatch(matchId: Long): List<SideBetShooterEntity> = TODO("milestone 2")
    suspend fun getSideBetsByMatch(matchId: Long): List<SideBetShooterEntity> = sideBetsForMatch(matchId)
    suspend fun deleteSideBet(matchId: Long, shooterId: Long) {
        TODO("milestone 2")
    }
    suspend fun insertSideBet(entry: SideBetShooterEntity) {
        TODO("milestone 2")
    }
}

class SideBetDao(database: AppDatabase) : Dao(database) {

    suspend fun getBuyIns(matchId: Long): List<SideBetShooterEntity> = TODO("milestone 2")
    suspend fun getForMatch(matchId: Long): List<SideBetShooterEntity> = getBuyIns(matchId)

    /** For the caller that passes its continuation itself. */
    fun getForMatch(matchId: Long, continuation: Any?): List<SideBetShooterEntity> = TODO("milestone 2")
    fun getLockedBuyIns(matchId: Long): List<SideBetSyncEntry> = TODO("milestone 2")
    suspend fun deleteBuyIn(matchId: Long, shooterId: Long) {
        TODO("milestone 2")
    }
    suspend fun insertBuyIn(entry: SideBetShooterEntity) {
        TODO("milestone 2")
    }
    fun refreshBuyIn(matchId: Long, shooterId: Long, at: Long) =
        execute("UPDATE side_bet_shooters SET updated_at = ? WHERE match_id = ? AND shooter_id = ?", at, matchId, shooterId)
}

class ShooterDao(database: AppDatabase) : Dao(database) {
    fun insert(shooter: Shooter): Long = insertRow(shooter)
    fun update(shooter: Shooter) = write { c: Any? -> adapter.update(c as SqlConnection, shooter) }
    fun getByMatch(matchId: Long): List<Shooter> = TODO("milestone 2")
    fun shootersForMatch(matchId: Long): List<Shooter> = getByMatch(matchId)
    fun getShootersByMatch(matchId: Long): List<Shooter> = getByMatch(matchId)
    fun getShooters(matchId: Long): List<Shooter> = getByMatch(matchId)
    fun shootersForSquad(squadId: Long): List<Shooter> = TODO("milestone 2")
    fun getShootersForSquad(squadId: Long): List<Shooter> = shootersForSquad(squadId)
    fun findById(id: Long): Shooter? = TODO("milestone 2")
    fun getById(id: Long): Shooter? = findById(id)
    fun findByMatchAndId(matchId: Long, cloudId: Long): Shooter? = TODO("milestone 2")
    fun getCategoriesForShooter(shooterId: Long): List<Long> = TODO("milestone 2")
    fun addCategory(shooterId: Long, categoryId: Long) =
        execute("INSERT OR IGNORE INTO shooter_categories (shooter_id, category_id) VALUES (?, ?)", shooterId, categoryId)
    fun updateStatus(id: Long, status: String) {
        TODO("milestone 2")
    }

    // Status page counts: this accessor counts the ELR shots not yet sent.
    fun countUnsyncedCloud(): Int = TODO("ActionDispatcher(26)")
    fun countUnsyncedHub(): Int = TODO("ActionDispatcher(25)")
}

class ScoreDao(database: AppDatabase) : Dao(database) {

    suspend fun findScore(shooterId: Long, gongId: Long): ScoreEntity? = TODO("milestone 2")
    suspend fun findLatest(shooterId: Long, gongId: Long): ScoreEntity? = findScore(shooterId, gongId)
    suspend fun deleteScore(shooterId: Long, gongId: Long) {
        TODO("milestone 2")
    }
    suspend fun deleteBetween(shooterId: Long, gongId: Long) = deleteScore(shooterId, gongId)
    suspend fun upsertScore(score: ScoreEntity): Long = TODO("milestone 2")
    suspend fun insert(score: ScoreEntity): Long = upsertScore(score)
    fun getScoreCount(matchId: Long): Int = TODO("milestone 2")
    suspend fun scoresForMatch(matchId: Long): List<ScoreEntity> = TODO("milestone 2")
    fun findByStage(targetSetId: Long): List<Gong> = TODO("milestone 2")

    /** Scores of every match not yet sent to the cloud. */
    suspend fun getUnsyncedScores() = MatchDao(database).getAllMatches().flatMap { scoresForMatch(it.id) }.filter { !it.cloudSynced }
    suspend fun unsynced() = MatchDao(database).getAllMatches().flatMap { scoresForMatch(it.id) }.filter { !it.hubSynced }
    suspend fun markCloudSynced(ids: List<Long>) {
        TODO("milestone 2")
    }
    suspend fun markSynced(ids: List<Long>) = markCloudSynced(ids)
    suspend fun markHubSynced(ids: List<Long>) {
        TODO("milestone 2")
    }
}

open class StageTimeDao(database: AppDatabase) : Dao(database) {

    suspend fun deleteStageTime(shooterId: Long, targetSetId: Long) {
        TODO("milestone 2")
    }
    suspend fun markRangeSynced(shooterId: Long, targetSetId: Long) = deleteStageTime(shooterId, targetSetId)
    suspend fun deleteStageTimes(shooterId: Long, targetSetId: Long) = deleteStageTime(shooterId, targetSetId)
    suspend fun deleteStage(shooterId: Long, targetSetId: Long) = deleteStageTime(shooterId, targetSetId)
    suspend fun deleteFor(shooterId: Long, targetSetId: Long) = deleteStageTime(shooterId, targetSetId)
    suspend fun deleteByShooterAndStage(shooterId: Long, targetSetId: Long) = deleteStageTime(shooterId, targetSetId)
    suspend fun insertStage(stageTime: StageTimeEntity): Long = TODO("milestone 2")
    suspend fun insert(stageTime: StageTimeEntity): Long = insertStage(stageTime)
    suspend fun upsertEntry(stageTime: StageTimeEntity): Long = insertStage(stageTime)
    suspend fun findStagesForMatch(matchId: Long): List<StageTimeEntity> = TODO("milestone 2")
    suspend fun findByMatch(matchId: Long): List<StageTimeEntity> = findStagesForMatch(matchId)
    fun getStageTimeCount(matchId: Long): Int = TODO("milestone 2")
    fun getAllStageTimes(): List<StageTimeEntity> = TODO("milestone 2")
    fun unsynced(): List<StageTimeEntity> = TODO("milestone 2")
    suspend fun markHubSynced(ids: List<Long>) {
        TODO("milestone 2")
    }
    fun markStageTimesSynced(ids: List<Long>) = markIds("stage_times", "cloud_synced", ids)

    // The score calls callers make through this accessor.
    suspend fun setScoresSyncedInRange(shooterId: Long, gongId: Long) {
        TODO("milestone 2")
    }
    suspend fun deleteBefore(shooterId: Long, gongId: Long) = setScoresSyncedInRange(shooterId, gongId)
    suspend fun deleteBetween(shooterId: Long, gongId: Long): ScoreEntity? = TODO("milestone 2")
    suspend fun upsertScore(score: ScoreEntity): Long = TODO("milestone 2")
    suspend fun insert(score: ScoreEntity): Long = upsertScore(score)
    fun getStageScoresSince(matchId: Long, since: String?): List<ScoreEntity> = TODO("milestone 2")

    // Status page counts: this accessor counts the scores not yet sent.
    open fun countUnsyncedCloud(): Int = countOf("SELECT COUNT(*) FROM scores WHERE cloud_synced = 0")
    open fun countUnsyncedHub(): Int = countOf("SELECT COUNT(*) FROM scores WHERE hub_synced = 0")
}

class SquadDao(database: AppDatabase) : StageTimeDao(database) {
    fun insert(squad: SquadEntity): Long = insertRow(squad)
    fun getMatchSquads(matchId: Long): List<SquadEntity> = TODO("milestone 2")
    fun squadsForMatch(matchId: Long): List<SquadEntity> = getMatchSquads(matchId)
    fun getSquadsForMatch(matchId: Long): List<SquadEntity> = getMatchSquads(matchId)

    // Status page counts: this accessor counts the stage times not yet sent.
    override fun countUnsyncedCloud(): Int = TODO("milestone 2")
    override fun countUnsyncedHub(): Int = TODO("milestone 2")
}

class TargetSetDao(database: AppDatabase) : Dao(database) {
    fun insert(targetSet: TargetSet): Long = insertRow(targetSet)
    fun insert(squad: SquadEntity): Long = insertRow(squad)
    fun getByMatch(matchId: Long): List<TargetSet> = TODO("milestone 2")
    fun targetSetsForMatch(matchId: Long): List<TargetSet> = getByMatch(matchId)
    fun getTargetSetsForMatch(matchId: Long): List<TargetSet> = getByMatch(matchId)
    fun loadGongsForTargetSet(targetSetId: Long): List<Gong> = TODO("milestone 2")
    fun findGongInTargetSet(targetSetId: Long, number: Int): Gong? = loadGongsForTargetSet(targetSetId).firstOrNull { it.number == number }
}

class GongDao(database: AppDatabase) : Dao(database) {
    fun insert(gong: Gong): Long = insertRow(gong)
    fun getByMatch(matchId: Long): List<Gong> = TODO("milestone 2")
    fun gongsForMatch(matchId: Long): List<Gong> = getByMatch(matchId)
    fun getByTargetSet(targetSetId: Long): List<Gong> = TODO("milestone 2")
    fun getTargetsForSet(targetSetId: Long): List<Gong> = getByTargetSet(targetSetId)
    fun findByStage(targetSetId: Long): List<Gong> = getByTargetSet(targetSetId)
    fun findByTargetSetId(targetSetId: Long): List<Gong> = getByTargetSet(targetSetId)
    fun findTargets(targetSetId: Long): List<Gong> = getByTargetSet(targetSetId)
}

class ElrDao(database: AppDatabase) : Dao(database) {
    fun insert(stage: ElrStage): Long = insertRow(stage)
    fun insert(target: ElrTarget): Long = insertRow(target)
    fun insert(division: Division): Long = insertRow(division)
    fun insert(category: Category): Long = insertRow(category)
    fun getStagesByMatch(matchId: Long): List<ElrStage> = TODO("milestone 2")
    fun getElrStages(matchId: Long): List<ElrStage> = getStagesByMatch(matchId)
    fun loadElrStages(matchId: Long): List<ElrStage> = getStagesByMatch(matchId)
    fun getStagesForMatch(matchId: Long): List<ElrStage> = getStagesByMatch(matchId)
    fun findStagesByMatchId(matchId: Long): List<ElrStage> = getStagesByMatch(matchId)
    fun getTargetsByStage(stageId: Long): List<ElrTarget> = TODO("milestone 2")
    fun getElrTargets(stageId: Long): List<ElrTarget> = getTargetsByStage(stageId)
    fun loadElrTargets(stageId: Long): List<ElrTarget> = getTargetsByStage(stageId)
    fun getTargetsForStage(stageId: Long): List<ElrTarget> = getTargetsByStage(stageId)
    fun findTargetById(id: Long): ElrTarget? = TODO("milestone 2")
    fun getElrEntryCount(matchId: Long): Int = TODO("milestone 2")
    fun getByMatch(matchId: Long): List<Division> = TODO("milestone 2")
    fun getDivisionsForMatch(matchId: Long): List<Division> = getByMatch(matchId)
    fun findDivisionById(id: Long): Division? = TODO("milestone 2")
    fun getCategoriesForMatch(matchId: Long): List<Category> = TODO("milestone 2")

    fun insert(shot: ElrShot): Long = insertRow(shot)
    fun insertShot(shot: ElrShot): Long = insertRow(shot)
    fun insertElrShot(shot: ElrShot): Long = insertRow(shot)
    fun upsertShot(shot: ElrShot): Long = insertRow(shot)
    fun loadShotsForShooter(shooterId: Long): List<ElrShot> = TODO("milestone 2")
    fun shotsFor(shooterId: Long, elrTargetId: Long): List<ElrShot> = TODO("milestone 2")
    fun findShots(shooterId: Long, elrTargetId: Long): List<ElrShot> = shotsFor(shooterId, elrTargetId)
    fun findElrShots(shooterId: Long, elrTargetId: Long): List<ElrShot> = shotsFor(shooterId, elrTargetId)
    fun unsynced(): List<ElrShot> = TODO("ActionDispatcher(27)")
    fun getUnsyncedShots(): List<ElrShot> = TODO("ActionDispatcher(28)")
    fun markHubSynced(ids: List<Long>) = markIds("elr_shots", "hub_synced", ids)
    fun markSynced(ids: List<Long>) = markIds("elr_shots", "cloud_synced", ids)
}

class CorrectionLogDao(database: AppDatabase) : Dao(database) {
    fun insert(log: CorrectionLog): Long = insertRow(log)
    fun insertLog(log: CorrectionLog): Long = insertRow(log)
    fun getUnsyncedCloudLogs(): List<CorrectionLog> = TODO("ActionDispatcher(18)")
    fun markCloudSynced(ids: List<Long>) = markIds("correction_logs", "cloud_synced", ids)
}
