package za.co.cydanix.server.db

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.DatabaseCallback
import unnamed.DatabaseFactory
import unnamed.ElrShot
import unnamed.ElrStage
import unnamed.ElrTarget
import unnamed.Gong
import unnamed.Match
import unnamed.Migrations
import unnamed.ScoreEntity
import unnamed.Shooter
import unnamed.SideBetShooterEntity
import unnamed.SquadEntity
import unnamed.StageTimeEntity
import unnamed.TargetSet
import unnamed.WalCheckpointQuery

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    private var matchId = 0L
    private var squadId = 0L
    private var shooterIds = listOf<Long>()
    private var targetSetId = 0L
    private var gongIds = listOf<Long>()

    @Before
    fun open() {
        val app = RuntimeEnvironment.getApplication()
        // The builder call of CydaNixApp.onCreate.
        db = DatabaseFactory.builder(
            app, AppDatabase::class.java, "cydanix.db"
        )
            .apply {
                addMigrations(*Migrations.ALL)
                fallbackToDestructiveMigration = true
                fallbackOnDowngrade = true
                dropAllTablesOnFallback = true
                callbacks.add(DatabaseCallback(app, 0))
            }
            .build() as AppDatabase
        matchId = db.matchDao().insert(Match(name = "Spring PRS", date = "2025-03-01"))
        squadId = db.getSquadDao().insert(SquadEntity(matchId = matchId, name = "Squad 1"))
        shooterIds = listOf("B. Second" to 2, "A. First" to 1).map { (name, order) ->
            db.getShooterDao().insert(Shooter(squadId = squadId, name = name, sortOrder = order))
        }
        targetSetId = db.getTargetSetDao().insert(TargetSet(matchId = matchId, label = "Stage 1", distanceMeters = 400))
        gongIds = listOf(2, 1).map { db.getGongDao().insert(Gong(targetSetId = targetSetId, number = it)) }
    }

    @After
    fun close() = db.close()

    @Test
    fun storedMatchReadsBackThroughTheRouteCalls() = runBlocking {
        db.getScoreDao().upsertScore(ScoreEntity(0L, shooterIds[0], gongIds[1], true, null, null, null, false, false, 449))

        assertEquals("Spring PRS", db.getMatchDao().findMatchById(matchId)?.name)
        assertEquals(matchId, db.matchDao.countSince(matchId)?.id)
        assertEquals(listOf("Squad 1"), db.getSquadDao().getSquadsForMatch(matchId).map { it.name })
        assertEquals(listOf("A. First", "B. Second"), db.getShooterDao().getShootersForSquad(squadId).map { it.name })
        assertEquals(listOf(400), db.getTargetSetDao().getTargetSetsForMatch(matchId).map { it.distanceMeters })
        assertEquals(listOf(1, 2), db.getTargetDao().getTargetsForSet(targetSetId).map { it.number })
        assertEquals(true, db.scoreDao.findScore(shooterIds[0], gongIds[1])?.isHit)
        assertNull(db.scoreDao.findScore(shooterIds[1], gongIds[1]))
        // CydaNixApp.checkpointWal's checkpoint; a database not in WAL mode answers -1 for the log size.
        val logPages = db.helper().writableDb().query(WalCheckpointQuery(6)).use { it.moveToFirst(); it.getInt(1) }
        assertEquals(true, logPages >= 0)
    }

    @Test
    fun unsyncedCountsFollowTheSyncFlags() = runBlocking {
        val first = db.scoreDao.upsertScore(ScoreEntity(0L, shooterIds[0], gongIds[0], true, null, null, null, false, false, 449))
        db.scoreDao.upsertScore(ScoreEntity(0L, shooterIds[1], gongIds[0], false, null, null, null, true, false, 321))
        db.squadDao().insertStage(StageTimeEntity(shooterId = shooterIds[0], targetSetId = targetSetId, timeSeconds = 61.5))
        assertEquals(1, db.scoreDao().getScoreCount(matchId))
        assertEquals(1, db.stageTimeDao().getStageTimeCount(matchId))
        assertEquals(listOf(1, 2), listOf(db.stageTimeDao().countUnsyncedCloud(), db.stageTimeDao().countUnsyncedHub()))

        db.scoreDao.markCloudSynced(listOf(first))
        db.getStageTimeDao().markHubSynced(db.getStageTimeDao().unsynced().map { it.id })
        assertEquals(0, db.scoreDao().getScoreCount(matchId))
        assertEquals(listOf(1, 0), listOf(db.squadDao().countUnsyncedCloud(), db.squadDao().countUnsyncedHub()))
    }

    @Test
    fun deletingAMatchDeletesWhatBelongsToIt() = runBlocking {
        db.scoreDao.upsertScore(ScoreEntity(0L, shooterIds[0], gongIds[0], true, null, null, null, false, false, 449))
        val other = db.matchDao().insert(Match(name = "Other"))

        db.getMatchDao().deleteById(matchId)

        assertEquals(listOf(other), db.matchDao().getAllMatches().map { it.id })
        assertEquals(0, db.getShooterDao().getShootersForSquad(squadId).size)
        assertEquals(0, db.getGongDao().getByMatch(matchId).size)
        assertEquals(listOf(0, 0), listOf(db.stageTimeDao().countUnsyncedCloud(), db.stageTimeDao().countUnsyncedHub()))
    }

    @Test
    fun upsertsReplaceTheRowWithTheSameKey() = runBlocking {
        val shooter = shooterIds[0]
        db.scoreDao.upsertScore(ScoreEntity(0L, shooter, gongIds[0], true, null, null, null, false, false, 449))
        db.scoreDao.upsertScore(ScoreEntity(0L, shooter, gongIds[0], false, null, null, null, false, false, 449))
        assertEquals(listOf(false), db.scoreDao.scoresForMatch(matchId).map { it.isHit })

        db.stageTimeDao.insertStage(StageTimeEntity(shooterId = shooter, targetSetId = targetSetId, timeSeconds = 70.0))
        db.stageTimeDao.insertStage(StageTimeEntity(shooterId = shooter, targetSetId = targetSetId, timeSeconds = 65.0))
        assertEquals(listOf(65.0), db.stageTimeDao.findStagesForMatch(matchId).map { it.timeSeconds })

        db.sideBetDao().insertBuyIn(SideBetShooterEntity(matchId, shooter, 1, null, 16))
        db.getMatchDao().insertSideBet(SideBetShooterEntity(matchId, shooter, 2, null, 16))
        assertEquals(listOf(2L), db.sideBetDao().getBuyIns(matchId).map { it.updatedAt })

        // The same shot number from another device is kept beside the first.
        val stage = db.elrDao().insert(ElrStage(matchId = matchId, label = "ELR", stageType = "standard"))
        val target = db.elrDao().insert(ElrTarget(elrStageId = stage, name = "T1", distanceM = 1200, basePoints = 5.0, maxShots = 3, mustHitToAdvance = false))
        listOf("tab-a", "tab-b").forEach {
            db.divisionDao.insertShot(ElrShot(shooterId = shooter, elrTargetId = target, shotNumber = 1, result = "hit", deviceId = it))
        }
        assertEquals(2, db.divisionDao.shotsFor(shooter, target).size)
    }
}
