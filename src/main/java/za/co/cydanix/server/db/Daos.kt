/*
 * Gives each group of tables in cydanix.db a DAO class. Its methods hand a query callback, a
 * repository call or a literal SQL statement to the shared Dao helpers. Reads go through read,
 * list and count, and writes go through write, execute, insertRow or markIds, all of which end in
 * database.perform with a read or write flag pair. Suspend methods call SessionRepository,
 * ScoreSyncRepository or StageTimeRepository instead, and each DAO that uses one builds its own
 * instance. Many methods are aliases that return another method's result unchanged, and SquadDao
 * extends the open StageTimeDao, overriding only its two status counts.
 */
package za.co.cydanix.server.db

import unnamed.ActionDispatcher
import unnamed.BranchLambda
import unnamed.CorrectionLog
import unnamed.DaoQuery
import unnamed.DaoQueryFunction
import unnamed.DatabaseOperation
import unnamed.DispatchLambda
import unnamed.Division
import unnamed.ElrShot
import unnamed.ElrStage
import unnamed.ElrTarget
import unnamed.Gong
import unnamed.ListStatement
import unnamed.Match
import unnamed.MatchQueryFunction
import unnamed.ScoreEntity
import unnamed.ScoreSyncRepository
import unnamed.SessionRepository
import unnamed.Shooter
import unnamed.ShotsQuery
import unnamed.SideBetShooterEntity
import unnamed.SideBetSyncEntry
import unnamed.SqlConnection
import unnamed.SqlUtils
import unnamed.SquadEntity
import unnamed.StageTimeEntity
import unnamed.StageTimeRepository
import unnamed.SwitchFunction
import unnamed.TargetSet
import unnamed.WriteQueue
import unnamed.bindAll
import unnamed.Category

// The DAOs of cydanix.db. Each method runs the existing query callback (ShotsQuery(23, id) is
// "match by id") or the DAO implementation that wraps it; the names are the ones callers use.
// Calls run on the caller's thread and return when the statement is done.

@Suppress("UNCHECKED_CAST")
abstract class Dao(@JvmField val database: AppDatabase) {
    /**
     * Read-only alias of database, so callers can use either name.
     */
    val db get() = database
    /** The insert adapter the query callbacks' insert cases write through (DispatchLambda 17, 22). */
    @JvmField val adapter = WriteQueue(0)

    /**
     * read and write differ only in the two flags passed to database.perform, (true, false)
     * against (false, true); block is either a query callback object or a lambda that takes the
     * connection, and the result comes back as Any.
     */
    protected fun read(block: Any) = database.perform(true, false, block)
    protected fun write(block: Any) = database.perform(false, true, block)
    /**
     * Unchecked cast: a result that is not a List throws ClassCastException here, but the element
     * type T is not checked until an element is used.
     */
    protected fun <T> list(block: Any) = read(block) as List<T>
    /**
     * The result must be a Number; toInt wraps a Long above Int.MAX_VALUE, so 2^31 would come back
     * as -2147483648.
     */
    protected fun count(block: Any) = (read(block) as Number).toInt()

    /** A statement the query callbacks have no case for, with its values as parameters. */
    protected fun execute(sql: String, vararg values: Any?) = write { c: Any? ->
        (c as SqlConnection).prepare(sql).use { it.bindAll(values.toList()); it.step() }
    }

    /**
     * Steps the statement once and reads column 0 of the first row, so sql must be a single-row
     * aggregate such as SELECT COUNT(*); use closes the statement even if step throws.
     */
    protected fun countOf(sql: String) = count { c: Any? ->
        (c as SqlConnection).prepare(sql).use { it.step(); it.getLong(0) }
    }

    /**
     * The adapter writes the entity inside a write and answers its id; the cast to Long throws if
     * the write yields anything else.
     */
    protected fun insertRow(entity: Any) = write { c: Any? -> adapter.insertReturningId(c as SqlConnection, entity) } as Long

    /** Writes every column of the row whose id the entity holds (the match import's updates). */
    fun update(entity: Any) = write { c: Any? -> adapter.update(c as SqlConnection, entity) }

    /** UPDATE table SET column = 1 WHERE id IN (ids). */
    protected fun markIds(table: String, column: String, ids: List<Long>) {
        // Returning on an empty list means no statement with an empty IN () is built and no write
        // is started.
        if (ids.isEmpty()) return
        // table and column are spliced into the text, not bound, so they must be literal names;
        // every caller in this file passes constants such as "elr_shots" and "hub_synced".
        val sql = StringBuilder("UPDATE $table SET $column = 1 WHERE id IN (")
        // Adds placeholders for ids.size values to the open IN list; the ids themselves travel
        // separately inside ListStatement.
        SqlUtils.appendPlaceholders(sql, ids.size)
        // The closing parenthesis is appended before toString, so three ids give the UPDATE
        // prefix, three placeholders and ")", with the three ids supplied through ListStatement.
        write(ListStatement(sql.append(")").toString(), ids, 0))
    }
}

/**
 * Handles match rows and the side-bet tables keyed by match; synchronous methods run callbacks
 * through Dao, and suspend ones call this DAO's SessionRepository.
 */
class MatchDao(database: AppDatabase) : Dao(database) {
    /**
     * One repository per MatchDao instance, shared by insert and every suspend method in this
     * class.
     */
    private val sessions = SessionRepository(database)

    /**
     * The write callback receives sessions along with the match; its Any result is cast to Long,
     * which callers such as HubClientTest use as the match id.
     */
    fun insert(match: Match): Long = write(BranchLambda(27, sessions, match)) as Long
    /**
     * Returns whatever SessionRepository.countSince yields for id, cast to Match?, so callers get
     * a match or null, not a number.
     */
    suspend fun countSince(id: Long): Match? = sessions.countSince(id) as Match?
    fun findMatchById(id: Long): Match? = read(ShotsQuery(23, id)) as Match?
    fun findMatch(id: Long): Match? = findMatchById(id)
    /**
     * findMatch and findById both return findMatchById's nullable row unchanged.
     */
    fun findById(id: Long): Match? = findMatchById(id)
    /**
     * A single list read; getAll and all below return this same list.
     */
    fun getAllMatches(): List<Match> = list<Match>(MatchQueryFunction(24))
    fun getAll() = getAllMatches()
    fun all() = getAllMatches()
    /**
     * loadMatches, incomplete and loadEntries all reach the same MatchQueryFunction case, so they
     * return identical lists.
     */
    fun loadMatches() = incomplete()
    /**
     * The only suspend match list in this class; it goes through SessionRepository rather than a
     * query callback.
     */
    suspend fun loadAll(): List<Match> = sessions.loadAll() as List<Match>
    fun incomplete(): List<Match> = list<Match>(MatchQueryFunction(25))
    /**
     * loadDetails returns this same list.
     */
    fun loadMatchSummaries(): List<Match> = list<Match>(MatchQueryFunction(26))
    fun loadEntries(): List<Match> = list<Match>(MatchQueryFunction(25))
    fun loadDetails(): List<Match> = loadMatchSummaries()
    /**
     * Suspends until SessionRepository.deleteById returns; this method makes no other DAO call.
     */
    suspend fun deleteById(id: Long) {
        sessions.deleteById(id)
    }
    /**
     * The five single-column setters here all build DatabaseOperation as (value, id, case) and
     * differ only in the case number; a null value is passed through unchanged.
     */
    fun updateLastSyncedAt(id: Long, at: String?) {
        write(DatabaseOperation(at, id, 5))
    }
    fun updateLastHubPullAt(id: Long, at: String?) {
        write(DatabaseOperation(at, id, 1))
    }
    fun updateHubAddress(id: Long, ip: String?) {
        write(DatabaseOperation(ip, id, 3))
    }
    /**
     * Takes the value first and the id second, unlike its neighbours, yet builds DatabaseOperation
     * in the same (value, id, case) order, so callers must not swap the two arguments.
     */
    fun updateMatchKey(mode: String?, id: Long) {
        write(DatabaseOperation(mode, id, 2))
    }
    fun updateStatus(id: Long, status: String) {
        write(DatabaseOperation(status, id, 4))
    }
    /**
     * Arguments bind in placeholder order, the two flags and then the id; an id with no row
     * changes nothing.
     */
    fun updateBetToggles(id: Long, sideBetEnabled: Boolean, royalFlushEnabled: Boolean) =
        execute("UPDATE matches SET side_bet_enabled = ?, royal_flush_enabled = ? WHERE id = ?", sideBetEnabled, royalFlushEnabled, id)

    /**
     * Pending entries are read here; queueSideBetSync adds one through the adapter and answers its
     * new row id, and deleteSideBetSync removes one by id.
     */
    fun getPendingSideBetSyncs(): List<SideBetSyncEntry> = list<SideBetSyncEntry>(MatchQueryFunction(28))
    fun queueSideBetSync(entry: SideBetSyncEntry): Long = insertRow(entry)
    fun deleteSideBetSync(id: Long) {
        write(ShotsQuery(20, id))
    }
    /**
     * Uses the same callback and case as SideBetDao.getLockedBuyIns, so both return the same rows
     * for a match.
     */
    fun sideBetOverrides(matchId: Long): List<SideBetSyncEntry> = list<SideBetSyncEntry>(ShotsQuery(18, matchId))
    /**
     * Stamps only synced_to_cloud_at, and only on the row of that one match and shooter pair; at
     * is bound as a Long.
     */
    fun markSideBetSynced(matchId: Long, shooterId: Long, at: Long) =
        execute("UPDATE side_bet_shooters SET synced_to_cloud_at = ? WHERE match_id = ? AND shooter_id = ?", at, matchId, shooterId)
    /**
     * The list comes from SessionRepository.getCount and is cast unchecked to the entity list;
     * getSideBetsByMatch returns the same.
     */
    suspend fun sideBetsForMatch(matchId: Long): List<SideBetShooterEntity> = sessions.getCount(matchId) as List<SideBetShooterEntity>
    suspend fun getSideBetsByMatch(matchId: Long): List<SideBetShooterEntity> = sideBetsForMatch(matchId)
    /**
     * Removal runs through SessionRepository.updateRange with the match id and then the shooter
     * id.
     */
    suspend fun deleteSideBet(matchId: Long, shooterId: Long) {
        sessions.updateRange(matchId, shooterId)
    }
    /**
     * Insertion runs through SessionRepository.insertAll with the single entry; HubClientTest adds
     * the hub's buy-ins this way.
     */
    suspend fun insertSideBet(entry: SideBetShooterEntity) {
        sessions.insertAll(entry)
    }

    // The side-bet calls under the DAO implementation's own names.
    suspend fun getCount(matchId: Long) = sideBetsForMatch(matchId)
    suspend fun updateRange(matchId: Long, shooterId: Long) = deleteSideBet(matchId, shooterId)
    suspend fun insertAll(entry: SideBetShooterEntity) = insertSideBet(entry)
}

/**
 * Side-bet buy-ins; the suspend methods make the same repository calls as MatchDao's side-bet
 * methods, each DAO through its own SessionRepository.
 */
class SideBetDao(database: AppDatabase) : Dao(database) {
    private val sessions = SessionRepository(database)

    /**
     * Same repository call as MatchDao.sideBetsForMatch, so both DAOs see the same list.
     */
    suspend fun getBuyIns(matchId: Long): List<SideBetShooterEntity> = sessions.getCount(matchId) as List<SideBetShooterEntity>
    suspend fun getForMatch(matchId: Long): List<SideBetShooterEntity> = getBuyIns(matchId)

    /** For the caller that passes its continuation itself. */
    fun getForMatch(matchId: Long, continuation: Any?): List<SideBetShooterEntity> = list<SideBetShooterEntity>(ShotsQuery(25, matchId))
    /**
     * Same callback and case as MatchDao.sideBetOverrides; it returns sync entries, not buy-in
     * entities.
     */
    fun getLockedBuyIns(matchId: Long): List<SideBetSyncEntry> = list<SideBetSyncEntry>(ShotsQuery(18, matchId))
    /**
     * This method and insertBuyIn make the same repository calls as MatchDao.deleteSideBet and
     * insertSideBet.
     */
    suspend fun deleteBuyIn(matchId: Long, shooterId: Long) {
        sessions.updateRange(matchId, shooterId)
    }
    suspend fun insertBuyIn(entry: SideBetShooterEntity) {
        sessions.insertAll(entry)
    }
    /**
     * Only updated_at changes; synced_to_cloud_at, which MatchDao.markSideBetSynced sets, stays as
     * it was.
     */
    fun refreshBuyIn(matchId: Long, shooterId: Long, at: Long) =
        execute("UPDATE side_bet_shooters SET updated_at = ? WHERE match_id = ? AND shooter_id = ?", at, matchId, shooterId)
}

/**
 * Handles shooter rows and their category links; its two status counts come from ActionDispatcher
 * callbacks.
 */
class ShooterDao(database: AppDatabase) : Dao(database) {
    /** Inserts through the adapter's case 17, which returns nothing, and answers the new row's id. */
    fun insert(shooter: Shooter): Long = write { c: Any? ->
        DispatchLambda(17, this, shooter).invoke(c)
        (c as SqlConnection).prepare("SELECT last_insert_rowid()").use { it.step(); it.getLong(0) }
    } as Long
    /**
     * For a Shooter argument this overload wins over Dao.update as the more specific one; both
     * write the whole row through the adapter.
     */
    fun update(shooter: Shooter) = write { c: Any? -> adapter.update(c as SqlConnection, shooter) }
    /**
     * The three aliases below return this same list.
     */
    fun getByMatch(matchId: Long): List<Shooter> = list<Shooter>(DaoQueryFunction(0, matchId))
    fun shootersForMatch(matchId: Long): List<Shooter> = getByMatch(matchId)
    fun getShootersByMatch(matchId: Long): List<Shooter> = getByMatch(matchId)
    fun getShooters(matchId: Long): List<Shooter> = getByMatch(matchId)
    /**
     * Reads by squad id; getShootersForSquad returns the same list.
     */
    fun shootersForSquad(squadId: Long): List<Shooter> = list<Shooter>(ShotsQuery(29, squadId))
    fun getShootersForSquad(squadId: Long): List<Shooter> = shootersForSquad(squadId)
    /**
     * One row by local id, or null; getById returns the same.
     */
    fun findById(id: Long): Shooter? = read(ShotsQuery(28, id)) as Shooter?
    fun getById(id: Long): Shooter? = findById(id)
    /**
     * Finds a shooter within one match by the value kept in its cloudId, which HubClientTest shows
     * holds the hub's id after an import; the answer is null when there is no such row.
     */
    fun findByMatchAndId(matchId: Long, cloudId: Long): Shooter? = read(DaoQuery(7, matchId, cloudId)) as Shooter?
    fun getCategoriesForShooter(shooterId: Long): List<Long> = list<Long>(DaoQueryFunction(1, shooterId))
    /**
     * INSERT OR IGNORE skips a row that breaks a constraint instead of failing, so if the table
     * has a unique key on the pair, adding the same pair again does nothing.
     */
    fun addCategory(shooterId: Long, categoryId: Long) =
        execute("INSERT OR IGNORE INTO shooter_categories (shooter_id, category_id) VALUES (?, ?)", shooterId, categoryId)
    /**
     * Same DatabaseOperation shape as the MatchDao setters, with its own case.
     */
    fun updateStatus(id: Long, status: String) {
        write(DatabaseOperation(status, id, 8))
    }

    // Status page counts: this accessor counts the ELR shots not yet sent.
    fun countUnsyncedCloud(): Int = count(ActionDispatcher(26))
    /**
     * The hub count uses case 25 and the cloud count case 26 of the same callback type.
     */
    fun countUnsyncedHub(): Int = count(ActionDispatcher(25))
}

/**
 * Handles scores keyed by shooter and gong; suspend methods go through ScoreSyncRepository, and
 * the unsynced lists are built from per-match reads.
 */
class ScoreDao(database: AppDatabase) : Dao(database) {
    private val scores = ScoreSyncRepository(database)

    /**
     * Answers ScoreSyncRepository.deleteBetween's result for the shooter and gong, cast to
     * ScoreEntity?; HubClientTest reads a stored hit or miss this way, and findLatest returns the
     * same.
     */
    suspend fun findScore(shooterId: Long, gongId: Long): ScoreEntity? = scores.deleteBetween(shooterId, gongId) as ScoreEntity?
    suspend fun findLatest(shooterId: Long, gongId: Long): ScoreEntity? = findScore(shooterId, gongId)
    /**
     * Runs ScoreSyncRepository.setScoresSyncedInRange for the pair; the deleteBetween below is an
     * alias of this method, not of the repository's deleteBetween.
     */
    suspend fun deleteScore(shooterId: Long, gongId: Long) {
        scores.setScoresSyncedInRange(shooterId, gongId)
    }
    suspend fun deleteBetween(shooterId: Long, gongId: Long) = deleteScore(shooterId, gongId)
    /**
     * The repository's result is cast to Long; insert makes the same call.
     */
    suspend fun upsertScore(score: ScoreEntity): Long = scores.upsertScore(score) as Long
    suspend fun insert(score: ScoreEntity): Long = upsertScore(score)
    /**
     * A count read for one match, turned into an Int by Dao.count.
     */
    fun getScoreCount(matchId: Long): Int = count(ShotsQuery(26, matchId))
    /**
     * Returns ScoreSyncRepository.deleteBefore's result for the match id, cast unchecked to a
     * score list.
     */
    suspend fun scoresForMatch(matchId: Long): List<ScoreEntity> = scores.deleteBefore(matchId) as List<ScoreEntity>
    /**
     * Returns gongs, not scores, through the same callback and case as GongDao.getByTargetSet.
     */
    fun findByStage(targetSetId: Long): List<Gong> = list<Gong>(ShotsQuery(14, targetSetId))

    /** Scores of every match not yet sent to the cloud. */
    suspend fun getUnsyncedScores() = MatchDao(database).getAllMatches().flatMap { scoresForMatch(it.id) }.filter { !it.cloudSynced }
    /**
     * Follows the same walk as getUnsyncedScores but keeps scores whose hubSynced is false.
     * Matches whose scores read (true, false) and (false) give the two false ones; a score whose
     * match getAllMatches does not return is never seen.
     */
    suspend fun unsynced() = MatchDao(database).getAllMatches().flatMap { scoresForMatch(it.id) }.filter { !it.hubSynced }
    /**
     * An empty list makes no repository call; otherwise the ids are copied into a new ArrayList
     * before being handed over.
     */
    suspend fun markCloudSynced(ids: List<Long>) {
        if (ids.isNotEmpty()) scores.markCloudSynced(ArrayList(ids))
    }
    suspend fun markSynced(ids: List<Long>) = markCloudSynced(ids)
    /**
     * Same empty-list check and copy, applied to the hub flag.
     */
    suspend fun markHubSynced(ids: List<Long>) {
        if (ids.isNotEmpty()) scores.markHubSynced(ArrayList(ids))
    }
}

/**
 * Handles stage times keyed by shooter and target set, plus score calls reachable through this
 * DAO; it is open so that SquadDao can extend it.
 */
open class StageTimeDao(database: AppDatabase) : Dao(database) {
    /**
     * Protected so SquadDao can reach it; the scores repository below stays private to this class.
     */
    protected val stageTimes = StageTimeRepository(database)
    private val scores = ScoreSyncRepository(database)

    /**
     * Runs StageTimeRepository.markRangeSynced for the pair; the five aliases below all reach this
     * same call.
     */
    suspend fun deleteStageTime(shooterId: Long, targetSetId: Long) {
        stageTimes.markRangeSynced(shooterId, targetSetId)
    }
    suspend fun markRangeSynced(shooterId: Long, targetSetId: Long) = deleteStageTime(shooterId, targetSetId)
    suspend fun deleteStageTimes(shooterId: Long, targetSetId: Long) = deleteStageTime(shooterId, targetSetId)
    suspend fun deleteStage(shooterId: Long, targetSetId: Long) = deleteStageTime(shooterId, targetSetId)
    suspend fun deleteFor(shooterId: Long, targetSetId: Long) = deleteStageTime(shooterId, targetSetId)
    suspend fun deleteByShooterAndStage(shooterId: Long, targetSetId: Long) = deleteStageTime(shooterId, targetSetId)
    /**
     * insert and upsertEntry make this same call; the repository result is cast to Long.
     */
    suspend fun insertStage(stageTime: StageTimeEntity): Long = stageTimes.insertStage(stageTime) as Long
    suspend fun insert(stageTime: StageTimeEntity): Long = insertStage(stageTime)
    suspend fun upsertEntry(stageTime: StageTimeEntity): Long = insertStage(stageTime)
    /**
     * Returns StageTimeRepository.deleteStage's result for the match, cast unchecked to a list;
     * findByMatch returns the same.
     */
    suspend fun findStagesForMatch(matchId: Long): List<StageTimeEntity> = stageTimes.deleteStage(matchId) as List<StageTimeEntity>
    suspend fun findByMatch(matchId: Long): List<StageTimeEntity> = findStagesForMatch(matchId)
    fun getStageTimeCount(matchId: Long): Int = count(DaoQueryFunction(4, matchId))
    /**
     * Two SwitchFunction cases: every stage time here, and in unsynced below the rows that
     * HubClientTest expects to empty after a hub push and to keep after a refused one.
     */
    fun getAllStageTimes(): List<StageTimeEntity> = list<StageTimeEntity>(SwitchFunction(1))
    fun unsynced(): List<StageTimeEntity> = list<StageTimeEntity>(SwitchFunction(4))
    /**
     * An empty list makes no repository call; otherwise the ids are copied into an ArrayList
     * first.
     */
    suspend fun markHubSynced(ids: List<Long>) {
        if (ids.isNotEmpty()) stageTimes.markStagesSynced(ArrayList(ids))
    }
    /**
     * Sets cloud_synced through Dao.markIds, while the hub flag above goes through the repository.
     */
    fun markStageTimesSynced(ids: List<Long>) = markIds("stage_times", "cloud_synced", ids)

    // The score calls callers make through this accessor.
    suspend fun setScoresSyncedInRange(shooterId: Long, gongId: Long) {
        // deleteBefore below is an alias of this method; it is unrelated to the repository's
        // deleteBefore that ScoreDao.scoresForMatch calls.
        scores.setScoresSyncedInRange(shooterId, gongId)
    }
    suspend fun deleteBefore(shooterId: Long, gongId: Long) = setScoresSyncedInRange(shooterId, gongId)
    /**
     * Same repository call as ScoreDao.findScore; getScoreBetween returns the same.
     */
    suspend fun deleteBetween(shooterId: Long, gongId: Long): ScoreEntity? = scores.deleteBetween(shooterId, gongId) as ScoreEntity?
    suspend fun getScoreBetween(shooterId: Long, gongId: Long) = deleteBetween(shooterId, gongId)
    /**
     * Both delegate to a new ScoreDao on the same database, so their results match ScoreDao's.
     */
    suspend fun getUnsyncedScores() = ScoreDao(database).getUnsyncedScores()
    suspend fun markCloudSynced(ids: List<Long>) = ScoreDao(database).markCloudSynced(ids)
    suspend fun upsertScore(score: ScoreEntity): Long = scores.upsertScore(score) as Long
    suspend fun insert(score: ScoreEntity): Long = upsertScore(score)
    /**
     * The score and stage-time reads since a marker share DatabaseOperation with cases 7 and 9;
     * since is passed through even when it is null.
     */
    fun getStageScoresSince(matchId: Long, since: String?): List<ScoreEntity> = list<ScoreEntity>(DatabaseOperation(since, matchId, 7))
    fun getStageTimesSince(matchId: Long, since: String?): List<StageTimeEntity> = list<StageTimeEntity>(DatabaseOperation(since, matchId, 9))

    // Status page counts: this accessor counts the scores not yet sent.
    open fun countUnsyncedCloud(): Int = countOf("SELECT COUNT(*) FROM scores WHERE cloud_synced = 0")
    /**
     * Counts straight from SQL; SquadDao overrides both, so a SquadDao held as a StageTimeDao
     * answers SquadDao's counts instead.
     */
    open fun countUnsyncedHub(): Int = countOf("SELECT COUNT(*) FROM scores WHERE hub_synced = 0")
}

/**
 * Handles the squads of a match; it inherits every stage-time and score method of StageTimeDao and
 * replaces only the two status counts.
 */
class SquadDao(database: AppDatabase) : StageTimeDao(database) {
    /**
     * Writes through the adapter; HubClientTest gives the returned id to shooters as their
     * squadId.
     */
    fun insert(squad: SquadEntity): Long = insertRow(squad)
    /**
     * getMatchSquads and the two aliases below return the same list.
     */
    fun getMatchSquads(matchId: Long): List<SquadEntity> = list<SquadEntity>(DaoQueryFunction(2, matchId))
    fun squadsForMatch(matchId: Long): List<SquadEntity> = getMatchSquads(matchId)
    fun getSquadsForMatch(matchId: Long): List<SquadEntity> = getMatchSquads(matchId)

    // Status page counts: this accessor counts the stage times not yet sent.
    override fun countUnsyncedCloud(): Int = count(SwitchFunction(2))
    /**
     * The hub count uses case 3 and the cloud count case 2 of SwitchFunction; StageTimeDao's two
     * lists use cases 1 and 4 of it.
     */
    override fun countUnsyncedHub(): Int = count(SwitchFunction(3))
}

class TargetSetDao(database: AppDatabase) : Dao(database) {
    /**
     * Unlike ShooterDao.insert with case 17, this write's own result is cast to Long as the new
     * id.
     */
    fun insert(targetSet: TargetSet): Long = write(DispatchLambda(22, this, targetSet)) as Long
    /**
     * Overload for SquadEntity; it makes the same adapter insert as SquadDao.insert.
     */
    fun insert(squad: SquadEntity): Long = insertRow(squad)
    /**
     * getByMatch and its two aliases return one list.
     */
    fun getByMatch(matchId: Long): List<TargetSet> = list<TargetSet>(DaoQueryFunction(5, matchId))
    fun targetSetsForMatch(matchId: Long): List<TargetSet> = getByMatch(matchId)
    fun getTargetSetsForMatch(matchId: Long): List<TargetSet> = getByMatch(matchId)
    fun loadGongsForTargetSet(targetSetId: Long): List<Gong> = list<Gong>(ShotsQuery(14, targetSetId))
    /**
     * Loads every gong of the set and returns the first whose number matches, or null; with gongs
     * 1 and 2, number 2 gives the second gong and 3 gives null.
     */
    fun findGongInTargetSet(targetSetId: Long, number: Int): Gong? = loadGongsForTargetSet(targetSetId).firstOrNull { it.number == number }
}

class GongDao(database: AppDatabase) : Dao(database) {
    fun insert(gong: Gong): Long = insertRow(gong)
    /**
     * Reads the gongs of a whole match through case 15; getByTargetSet below uses case 14, the
     * same one TargetSetDao and ScoreDao.findByStage use.
     */
    fun getByMatch(matchId: Long): List<Gong> = list<Gong>(ShotsQuery(15, matchId))
    fun gongsForMatch(matchId: Long): List<Gong> = getByMatch(matchId)
    fun getByTargetSet(targetSetId: Long): List<Gong> = list<Gong>(ShotsQuery(14, targetSetId))
    /**
     * This alias and the three below it all return getByTargetSet's list.
     */
    fun getTargetsForSet(targetSetId: Long): List<Gong> = getByTargetSet(targetSetId)
    fun findByStage(targetSetId: Long): List<Gong> = getByTargetSet(targetSetId)
    fun findByTargetSetId(targetSetId: Long): List<Gong> = getByTargetSet(targetSetId)
    fun findTargets(targetSetId: Long): List<Gong> = getByTargetSet(targetSetId)
}

class ElrDao(database: AppDatabase) : Dao(database) {
    /**
     * The insert overloads are chosen by the argument's static type; each writes through the
     * adapter and returns the new id.
     */
    fun insert(stage: ElrStage): Long = insertRow(stage)
    fun insert(target: ElrTarget): Long = insertRow(target)
    fun insert(division: Division): Long = insertRow(division)
    fun insert(category: Category): Long = insertRow(category)
    /**
     * The four aliases below return this list.
     */
    fun getStagesByMatch(matchId: Long): List<ElrStage> = list<ElrStage>(ShotsQuery(12, matchId))
    fun getElrStages(matchId: Long): List<ElrStage> = getStagesByMatch(matchId)
    fun loadElrStages(matchId: Long): List<ElrStage> = getStagesByMatch(matchId)
    fun getStagesForMatch(matchId: Long): List<ElrStage> = getStagesByMatch(matchId)
    fun findStagesByMatchId(matchId: Long): List<ElrStage> = getStagesByMatch(matchId)
    /**
     * HubClientTest flattens a match's stages and their targets to reach its targets.
     */
    fun getTargetsByStage(stageId: Long): List<ElrTarget> = list<ElrTarget>(ShotsQuery(10, stageId))
    fun getElrTargets(stageId: Long): List<ElrTarget> = getTargetsByStage(stageId)
    fun loadElrTargets(stageId: Long): List<ElrTarget> = getTargetsByStage(stageId)
    fun getTargetsForStage(stageId: Long): List<ElrTarget> = getTargetsByStage(stageId)
    /**
     * One target by local id, or null.
     */
    fun findTargetById(id: Long): ElrTarget? = read(ShotsQuery(7, id)) as ElrTarget?
    fun getElrEntryCount(matchId: Long): Int = count(ShotsQuery(9, matchId))
    /**
     * getDivisionsForMatch returns the same list.
     */
    fun getByMatch(matchId: Long): List<Division> = list<Division>(ShotsQuery(5, matchId))
    fun getDivisionsForMatch(matchId: Long): List<Division> = getByMatch(matchId)
    fun findDivisionById(id: Long): Division? = read(ShotsQuery(6, id)) as Division?
    fun getCategoriesForMatch(matchId: Long): List<Category> = list<Category>(ShotsQuery(4, matchId))

    /**
     * All four shot insert names here, upsertShot included, make the same insertRow call.
     */
    fun insert(shot: ElrShot): Long = insertRow(shot)
    fun insertShot(shot: ElrShot): Long = insertRow(shot)
    fun insertElrShot(shot: ElrShot): Long = insertRow(shot)
    fun upsertShot(shot: ElrShot): Long = insertRow(shot)
    fun loadShotsForShooter(shooterId: Long): List<ElrShot> = list<ElrShot>(ShotsQuery(13, shooterId))
    /**
     * Same DatabaseOperation shape as StageTimeDao's since reads, with case 0.
     */
    fun getElrShotsSince(matchId: Long, since: String?): List<ElrShot> = list<ElrShot>(DatabaseOperation(since, matchId, 0))
    /**
     * findShots and findElrShots return the same list.
     */
    fun shotsFor(shooterId: Long, elrTargetId: Long): List<ElrShot> = list<ElrShot>(DaoQuery(1, shooterId, elrTargetId))
    fun findShots(shooterId: Long, elrTargetId: Long): List<ElrShot> = shotsFor(shooterId, elrTargetId)
    fun findElrShots(shooterId: Long, elrTargetId: Long): List<ElrShot> = shotsFor(shooterId, elrTargetId)
    /**
     * unsynced and getUnsyncedShots read two different ActionDispatcher cases.
     */
    fun unsynced(): List<ElrShot> = list<ElrShot>(ActionDispatcher(27))
    fun getUnsyncedShots(): List<ElrShot> = list<ElrShot>(ActionDispatcher(28))
    /**
     * hub_synced here and cloud_synced below are set to 1 for the given ids; an empty list runs
     * nothing.
     */
    fun markHubSynced(ids: List<Long>) = markIds("elr_shots", "hub_synced", ids)
    fun markSynced(ids: List<Long>) = markIds("elr_shots", "cloud_synced", ids)
}

/**
 * insert and insertLog make the same adapter insert; cloud sync reads through one ActionDispatcher
 * case and marks rows through markIds.
 */
class CorrectionLogDao(database: AppDatabase) : Dao(database) {
    fun insert(log: CorrectionLog): Long = insertRow(log)
    fun insertLog(log: CorrectionLog): Long = insertRow(log)
    fun getUnsyncedCloudLogs(): List<CorrectionLog> = list<CorrectionLog>(ActionDispatcher(18))
    fun markCloudSynced(ids: List<Long>) = markIds("correction_logs", "cloud_synced", ids)
}
