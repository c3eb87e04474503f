/*
 * Drives CloudSyncWorker end to end against the cloud stub on a free local port. setUp creates a
 * user, posts cloud match 7 and imports it, so local rows carry cloud ids 700/701 and 800/801.
 * Each test seeds local or cloud rows, runs the worker through WorkManager's test driver in
 * syncNow or calls one of its steps directly, then compares the stub's scores with the local DAOs.
 * The stub must be up before the user and match posts, and the URL, token, ANDROID_ID and test
 * WorkManager are set before the import and any run.
 */
package za.co.cydanix.server.sync

import android.os.Looper
import android.provider.Settings
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.call
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.request.httpMethod
import io.ktor.server.request.path
import io.ktor.server.response.respond
import java.net.ServerSocket
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.cloud.startCloudStub
import unnamed.MatchScreens
import unnamed.ScoreEntity
import unnamed.SettingsKeys
import unnamed.Shooter
import unnamed.SideBetSyncEntry
import unnamed.StageTimeEntity
import za.co.cydanix.CydaNixApp

// The cloud sync worker against the cloud stand-in (stubs/cloud) started in the test, with a match imported from it.
@RunWith(RobolectricTestRunner::class)
class CloudSyncWorkerTest {
    /**
     * Getters, so each use reads the current application and its database rather than holding them
     * in fields.
     */
    private val app get() = RuntimeEnvironment.getApplication() as CydaNixApp
    private val db get() = app.database
    /**
     * Binds port 0 so the OS picks a free port, then closes the socket so the stub can bind that
     * port.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private val base = "http://127.0.0.1:$port"
    /**
     * One client shared by the helpers and the worker steps called directly; tearDown closes it.
     */
    private val client = HttpClient(Android) { install(ContentNegotiation) { json() } }
    private lateinit var stub: ApplicationEngine
    private lateinit var token: String
    private var matchId = 0L

    /**
     * Posts a raw string body, adding a bearer token only when auth is given, and returns the
     * reply text.
     */
    private fun post(path: String, body: String, auth: String? = null) = runBlocking {
        client.post("$base$path") { auth?.let { bearerAuth(it) }; setBody(body) }.bodyAsText()
    }

    // A cloud match: squad 70 with shooters 700 and 701, target set 80 with gongs 800 and 801.
    private fun postMatch(id: Int = 7, status: String = "active", date: LocalDate = LocalDate.now()) = post(
        "/admin/matches",
        """{"id":$id,"name":"Cloud match","date":"$date","status":"$status","scoring_type":"standard","side_bet_enabled":true,
           "squads":[{"id":70,"name":"A","sort_order":1,"shooters":[{"id":700,"name":"Ann"},{"id":701,"name":"Ben"}]}],
           "target_sets":[{"id":80,"label":"T1","distance_meters":300,"distance_multiplier":1.0,"sort_order":1,
             "gongs":[{"id":800,"number":1,"multiplier":1.0},{"id":801,"number":2,"multiplier":1.0}]}]}""",
    )

    @Before
    fun setUp() {
        stub = startCloudStub(port)
        // The admin endpoint's reply carries the new user's token, used for every authenticated
        // cloud call below.
        token = Json.parseToJsonElement(post("/admin/users", """{"email":"a@b.c","password":"pw","name":"Ann"}"""))
            .jsonObject["token"]!!.jsonPrimitive.content
        postMatch()
        app.getSharedPreferences(SettingsKeys.PREFS, 0).edit().putString(SettingsKeys.CLOUD_URL, base).commit()
        app.authManager.prefs.edit().putString("token", token).commit()
        // This device's id; pulls are expected to skip cloud rows whose device_id is tablet-1.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "tablet-1")
        // SynchronousExecutor runs work on the calling thread once its constraints are met, with
        // no background pool.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        matchId = import(7)
    }

    @After
    fun tearDown() {
        client.close()
        // stop(0, 0) skips both the grace period and the timeout wait.
        stub.stop(0, 0)
    }

    /**
     * Imports a cloud match into the local database and returns its local match id.
     */
    private fun import(id: Long) = runBlocking { MatchScreens.importMatchData(client, base, id, db, null, token) }
    /**
     * Maps a cloud id to its local row id within one match; first throws if the import did not
     * bring that cloud id.
     */
    private fun shooter(cloudId: Long, match: Long = matchId) = db.shooterDao().getByMatch(match).first { it.cloudId == cloudId }.id
    private fun gong(cloudId: Long, match: Long = matchId) = db.gongDao().getByMatch(match).first { it.cloudId == cloudId }.id
    /**
     * Records a hit directly on the cloud under the given device id, as another tablet would;
     * shooter and gong are cloud ids.
     */
    private fun cloudScore(shooter: Long, gong: Long, device: String, match: Int = 7) =
        post("/api/matches/$match/scores", """{"scores":[{"shooter_id":$shooter,"gong_id":$gong,"is_hit":true,"device_id":"$device","recorded_at":"2026-01-01T00:00:00Z"}]}""", token)
    /**
     * Reads match 7's scores as the cloud holds them.
     */
    private fun cloudScores() = runBlocking {
        Json.parseToJsonElement(client.get("$base/api/matches/7/scores/sync") { bearerAuth(token) }.bodyAsText())
            .jsonObject["scores"] as JsonArray
    }
    /**
     * Null when no local score exists for that shooter and gong.
     */
    private fun localScore(shooter: Long, gong: Long) = runBlocking { db.scoreDao().findScore(shooter, gong) }

    // "Sync now" enqueues the one-time work; the test driver meets its network constraint and it runs.
    private fun syncNow(): WorkInfo {
        CloudSyncWorker.scheduleCloudSync(app)
        val wm = WorkManager.getInstance(app)
        val id = wm.getWorkInfosForUniqueWork(CloudSyncWorker.ONE_TIME_WORK_NAME).get().single().id
        // Marks the work's constraints, such as the network, as met so the work can start.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(id)
        // Polls up to 200 times, 50 ms apart (about 10 s); ENQUEUED with at least one attempt
        // counts as done, because a run that asks to retry goes back to ENQUEUED.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val info = wm.getWorkInfoById(id).get()!!
            if (info.state.isFinished || info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0) return info
            Thread.sleep(50)
        }
        error("sync did not finish")
    }

    /**
     * A worker built outside WorkManager, for calling single steps directly.
     */
    private fun worker() = TestListenableWorkerBuilder<CloudSyncWorker>(app).build()

    @Test
    fun syncPushesLocalScoresAndPullsTheCloudsScores() {
        // A local, unsynced hit by cloud shooter 700 on gong 800 from this device, while
        // tablet-2's hit by 701 on 801 sits on the cloud.
        runBlocking { db.scoreDao().upsertScore(ScoreEntity(0L, shooter(700), gong(800), true, "tablet-1", null, null, false, false, 449)) }
        cloudScore(701, 801, "tablet-2")

        assertEquals(WorkInfo.State.SUCCEEDED, syncNow().state)

        // The push is expected to send cloud ids 700 and 800, the pull to bring tablet-2's hit
        // down, and the pushed local row to be marked cloudSynced.
        val pushed = cloudScores().map { it.jsonObject }.single { it["device_id"]!!.jsonPrimitive.content == "tablet-1" }
        assertEquals("700", pushed["shooter_id"]!!.jsonPrimitive.content)
        assertEquals("800", pushed["gong_id"]!!.jsonPrimitive.content)
        assertTrue(localScore(shooter(701), gong(801))!!.isHit)
        assertTrue(localScore(shooter(700), gong(800))!!.cloudSynced)
    }

    @Test
    fun a401StopsTheStepAndLeavesRowsQueued() {
        runBlocking { db.scoreDao().upsertScore(ScoreEntity(0L, shooter(700), gong(800), true, null, null, null, false, false, 449)) }
        // With a token the cloud rejects, the run still succeeds, but nothing reaches the cloud
        // and the row stays unsynced.
        app.authManager.prefs.edit().putString("token", "expired").commit()

        assertEquals(WorkInfo.State.SUCCEEDED, syncNow().state)

        assertTrue(cloudScores().isEmpty())
        assertFalse(localScore(shooter(700), gong(800))!!.cloudSynced)
    }

    @Test
    fun aFailedStepRetriesTheRun() {
        // With the stub stopped, the run is expected to retry: one attempt made and the work back
        // in ENQUEUED. Restarting the stub gives tearDown a server to stop.
        stub.stop(0, 0)
        val info = syncNow()
        assertEquals(1, info.runAttemptCount)
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        stub = startCloudStub(port)
    }

    @Test
    fun completedMatchesOlderThan14DaysAreLeftOutOfPulls() {
        // A completed match dated 15 days ago, beyond the 14-day window.
        postMatch(id = 9, status = "completed", date = LocalDate.now().minusDays(15))
        val old = import(9)
        // A local-only shooter's score can't be pushed, so the old match is not pruned after the run.
        val local = db.shooterDao().insert(Shooter(squadId = db.shooterDao().getByMatch(old).first().squadId, name = "Local"))
        runBlocking { db.scoreDao().upsertScore(ScoreEntity(0L, local, gong(800, old), true, null, null, null, false, false, 449)) }
        // The same score on both matches on the cloud; only match 7's copy is expected to arrive
        // locally.
        cloudScore(701, 801, "tablet-2", match = 9)
        cloudScore(701, 801, "tablet-2")

        syncNow()

        assertNull(localScore(shooter(701, old), gong(801, old)))
        assertNotNull(localScore(shooter(701), gong(801)))
    }

    @Test
    fun rowsFromThisDeviceAreSkippedOnPull() {
        // The pull is expected to take tablet-2's hit and skip the one marked tablet-1, this
        // device.
        cloudScore(700, 800, "tablet-1")
        cloudScore(701, 801, "tablet-2")

        syncNow()

        assertNull(localScore(shooter(700), gong(800)))
        assertNotNull(localScore(shooter(701), gong(801)))
    }

    @Test
    fun aStageTimeTheCloudRefusedIsNotReplacedByThePull() {
        // Ben shoots T1 in 41.5 s on another tablet and in 39 s on this one, whose push the cloud refuses.
        post("/api/matches/7/scores", """{"stage_times":[{"shooter_id":701,"target_set_id":80,"time_seconds":41.5,"device_id":"tablet-2"}]}""", token)
        // The imported match has one target set, T1 (cloud id 80).
        val stage = db.targetSetDao().getByMatch(matchId).single().id
        runBlocking { db.stageTimeDao().insert(StageTimeEntity(shooterId = shooter(701), targetSetId = stage, timeSeconds = 39.0, deviceId = "tablet-1")) }
        // Intercepts before routing and answers 503 to score POSTs for match 7, so the local 39.0
        // s time cannot be pushed; finish() ends the call there.
        stub.application.intercept(ApplicationCallPipeline.Plugins) {
            if (call.request.httpMethod == HttpMethod.Post && call.request.path() == "/api/matches/7/scores") {
                call.respond(HttpStatusCode.ServiceUnavailable)
                finish()
            }
        }

        syncNow()

        // Only the local 39.0 remains; the cloud's 41.5 did not replace it or get added.
        assertEquals(listOf(39.0), db.stageTimeDao().getAllStageTimes().map { it.timeSeconds })
    }

    @Test
    fun pruneRemovesAnOldMatchOnlyWhenNothingIsUnsynced() = runBlocking {
        // An active match dated 8 days ago with an unsynced score: the first prune keeps it. Once
        // the score is marked synced, the second prune removes it, while match 7, dated today,
        // stays.
        postMatch(id = 9, date = LocalDate.now().minusDays(8))
        val old = import(9)
        val score = db.scoreDao().upsertScore(ScoreEntity(0L, shooter(700, old), gong(800, old), true, null, null, null, false, false, 449))

        worker().pruneOldMatches(db)
        assertNotNull(db.matchDao().findById(old))

        db.scoreDao().markCloudSynced(listOf(score))
        worker().pruneOldMatches(db)
        assertNull(db.matchDao().findById(old))
        assertNotNull(db.matchDao().findById(matchId))
    }

    @Test
    fun a423KeepsTheSideBetToggleQueued() = runBlocking {
        // Re-posting match 7 as completed makes the cloud refuse the toggle, so the queued entry
        // stays. After match 7 is posted active again, the next attempt empties the queue.
        postMatch(status = "completed")
        db.matchDao().queueSideBetSync(SideBetSyncEntry(matchId = matchId, shooterId = shooter(700), desiredIn = true))

        // The map takes local match ids to cloud ids, here matchId to 7.
        worker().syncSideBetToggles(db, client, base, token, mapOf(matchId to 7L))
        assertEquals(1, db.matchDao().getPendingSideBetSyncs().size)

        postMatch()
        worker().syncSideBetToggles(db, client, base, token, mapOf(matchId to 7L))
        assertTrue(db.matchDao().getPendingSideBetSyncs().isEmpty())
    }

    @Test
    fun aPulledBuyInLandsOnItsShooter() = runBlocking {
        // A buy-in made on the cloud for cloud shooter 701; the pull must land it on 701's local
        // shooter id.
        post("/api/matches/7/side-bet/toggle/701", """{"in":true}""", token)

        // Only the imported match is passed, so only its buy-ins are pulled.
        worker().pullSideBetBuyIns(db, client, base, token, db.matchDao().getAllMatches().filter { it.id == matchId })

        val buyIn = db.sideBetDao().getBuyIns(matchId).single()
        assertEquals(matchId to shooter(701), buyIn.matchId to buyIn.shooterId)
    }
}
