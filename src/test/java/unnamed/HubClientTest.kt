package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.call
import io.ktor.server.cio.CIO
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.httpMethod
import io.ktor.server.request.path
import io.ktor.server.response.respond
import android.content.Intent
import android.net.nsd.NsdManager
import android.os.Looper
import android.net.nsd.NsdServiceInfo
import java.net.InetAddress
import kotlin.concurrent.thread
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import za.co.cydanix.CydaNixApp
import za.co.cydanix.server.ServerService
import za.co.cydanix.server.cydaNixModule
import za.co.cydanix.server.db.AppDatabase

/** A hub (the app's own server module over a second database) and this app as its client. */
@RunWith(RobolectricTestRunner::class)
class HubClientTest {
    private val app get() = CydaNixApp.instance
    private lateinit var clientDb: AppDatabase
    private lateinit var hubDb: AppDatabase
    private lateinit var hub: ApplicationEngine
    /**
     * One client per test instance, closed in stopHub.
     */
    private val http = HttpClient(Android)
    private val hubUrl = "http://127.0.0.1:8080"
    private var hubMatch = 0L
    private lateinit var hubShooters: List<Long>
    private lateinit var hubGongs: List<Long>
    private var hubStage = 0L

    @Before
    fun startHub() {
        clientDb = app.database
        // A separate file, so the hub's rows and ids never mix with the client's.
        hubDb = DatabaseFactory.builder(app, AppDatabase::class.java, "hub.db").build() as AppDatabase
        hubMatch = hubDb.matchDao().insert(Match(name = "Club PRS", status = "active", scoringType = "prs"))
        val squad = hubDb.squadDao().insert(SquadEntity(matchId = hubMatch, name = "Squad A"))
        hubShooters = listOf("Ann", "Ben").map { hubDb.shooterDao().insert(Shooter(squadId = squad, name = it)) }
        hubStage = hubDb.targetSetDao().insert(TargetSet(matchId = hubMatch, label = "400 m", distanceMeters = 400))
        hubGongs = listOf(1, 2).map { hubDb.gongDao().insert(Gong(targetSetId = hubStage, number = it)) }
        // The server module reads the app's database when it starts; the app then goes back to its own.
        app.database = hubDb
        hub = embeddedServer(CIO, 8080, "127.0.0.1", module = Application::cydaNixModule).start(wait = false)
        // After the swap back, clientDb and app.database are the same database for the rest of the
        // test.
        app.database = clientDb
    }

    @After
    fun stopHub() {
        http.close()
        hub.stop(0, 0)
        hubDb.close()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> state(value: T) = MutableStateKt.mutableStateOf(value) as MutableState<T>

    @Test
    fun importKeepsTheHubIdsAndUpdatesTheSameRows() = runBlocking {
        // The import list's Import button: the match is stored and the list reloaded.
        var id = 0L
        val items = state(emptyMap<Long, Match>())
        val error = state<String?>(null)
        // The callback stores the new local match id; items is the reloaded list that the
        // assertions read.
        ItemUpdateCoroutine(http, hubUrl, hubMatch, clientDb, "", { id = it }, items, state(emptySet()), error, state(true)).run()
        assertNull(error.value)
        // getValue throws if the reloaded list lacks the imported id.
        val match = items.value.getValue(id)
        assertEquals(hubMatch, match.hubRemoteMatchId)
        assertEquals("127.0.0.1", match.hubServerIp)
        // The match came from the hub, not the cloud, so it has no cloudId.
        assertNull(match.cloudId)
        val shooters = clientDb.shooterDao().getByMatch(id)
        // The local shooters' cloudIds are the hub's ids, in Ann, Ben order.
        assertEquals(hubShooters, shooters.map { it.cloudId })
        assertEquals(hubGongs, clientDb.gongDao().getByMatch(id).map { it.cloudId })

        hubDb.shooterDao().update(hubDb.shooterDao().findById(hubShooters[0])!!.copy(name = "Anne"))
        // A second import of the same hub match answers the same local id.
        assertEquals(id, MatchScreens.importMatchData(http, hubUrl, hubMatch, clientDb, null, null))
        val again = clientDb.shooterDao().getByMatch(id)
        // The local row ids are unchanged, so the import updated the rows rather than adding new
        // ones.
        assertEquals(shooters.map { it.id }, again.map { it.id })
        assertEquals(listOf("Anne", "Ben"), again.map { it.name })
    }

    @Test
    fun runSyncCarriesAScoreEachWay() = runBlocking {
        val id = MatchScreens.importMatchData(http, hubUrl, hubMatch, clientDb, null, null)
        // Maps hub ids to local ids for the assertions below.
        val shooter = clientDb.shooterDao().getByMatch(id).associate { it.cloudId to it.id }
        val gong = clientDb.gongDao().getByMatch(id).associate { it.cloudId to it.id }
        // Ann hits gong 1 in 41.5 s on the hub's scoring page; Ben misses gong 2 on this tablet.
        http.post("$hubUrl/api/matches/$hubMatch/scores") {
            contentType(ContentType.Application.Json)
            setBody("""{"scores":[{"shooter_id":${hubShooters[0]},"gong_id":${hubGongs[0]},"is_hit":true,"device_id":"hub"}],
                "stage_times":[{"shooter_id":${hubShooters[0]},"target_set_id":$hubStage,"time_seconds":41.5,"device_id":"hub"}]}""")
        }
        // Ben's miss on gong 2, stored under local ids and not yet synced.
        clientDb.scoreDao().insert(ScoreEntity(0L, shooter[hubShooters[1]]!!, gong[hubGongs[1]]!!, false, "client", null, null, false, false, 449))

        HubSyncClient().runSync()

        // The hub holds Ben's miss under its own ids, so the push translated the ids.
        assertEquals(false, hubDb.scoreDao().findScore(hubShooters[1], hubGongs[1])?.isHit)
        assertEquals(true, clientDb.scoreDao().findScore(shooter[hubShooters[0]]!!, gong[hubGongs[0]]!!)?.isHit)
        // The pushed score no longer counts as unsynced.
        assertTrue(clientDb.scoreDao().unsynced().isEmpty())
        // The pulled stage time is the hub's own: it is not pushed back.
        assertEquals(listOf(41.5), clientDb.stageTimeDao().getAllStageTimes().map { it.timeSeconds })
        assertTrue(clientDb.stageTimeDao().unsynced().isEmpty())
    }

    @Test
    fun aStageTimeTheHubRefusedIsNotReplacedByThePull() = runBlocking {
        val id = MatchScreens.importMatchData(http, hubUrl, hubMatch, clientDb, null, null)
        val ann = clientDb.shooterDao().getByMatch(id).first { it.cloudId == hubShooters[0] }.id
        val stage = clientDb.targetSetDao().getByMatch(id).single().id
        // Ann shoots the stage in 41.5 s on the hub's scoring page and in 39 s on this tablet, whose push the hub refuses.
        http.post("$hubUrl/api/matches/$hubMatch/scores") {
            contentType(ContentType.Application.Json)
            setBody("""{"stage_times":[{"shooter_id":${hubShooters[0]},"target_set_id":$hubStage,"time_seconds":41.5,"device_id":"hub"}]}""")
        }
        // A local 39 s time for the same shooter and stage that the hub already timed at 41.5 s.
        clientDb.stageTimeDao().insert(StageTimeEntity(shooterId = ann, targetSetId = stage, timeSeconds = 39.0, deviceId = "client"))
        // Answers 503 only to the stage-time push; finish stops the pipeline so the route never
        // runs.
        hub.application.intercept(ApplicationCallPipeline.Plugins) {
            if (call.request.httpMethod == HttpMethod.Post && call.request.path() == "/api/sync/stage-times") {
                call.respond(HttpStatusCode.ServiceUnavailable)
                finish()
            }
        }

        HubSyncClient().runSync()

        // Only the local 39 s row is listed: it stays unsynced and the pulled 41.5 s did not
        // replace it.
        assertEquals(listOf(39.0), clientDb.stageTimeDao().unsynced().map { it.timeSeconds })
    }

    @Test
    fun runSyncPullsTheSideBetsOfEveryMatch() = runBlocking {
        val other = hubDb.matchDao().insert(Match(name = "Club Rimfire", status = "active", scoringType = "prs"))
        val cara = hubDb.shooterDao().insert(Shooter(squadId = hubDb.squadDao().insert(SquadEntity(matchId = other, name = "Squad B")), name = "Cara"))
        // Both matches are imported, so runSync has two matches to pull side bets for.
        val ids = listOf(hubMatch, other).map { MatchScreens.importMatchData(http, hubUrl, it, clientDb, null, null) }
        // Ann buys in on the first match and Cara on the second, both on the hub.
        val now = System.currentTimeMillis()
        hubDb.matchDao().insertSideBet(SideBetShooterEntity(hubMatch, hubShooters[0], now, null, 0))
        hubDb.matchDao().insertSideBet(SideBetShooterEntity(other, cara, now, null, 0))

        HubSyncClient().runSync()

        // Each imported match ends up with exactly one side bet.
        assertEquals(listOf(1, 1), ids.map { clientDb.matchDao().sideBetsForMatch(it).size })
    }

    @Test
    fun theServiceInHubClientModeRunsTheLoop() = runBlocking {
        val id = MatchScreens.importMatchData(http, hubUrl, hubMatch, clientDb, null, null)
        val shooter = clientDb.shooterDao().getByMatch(id).first { it.cloudId == hubShooters[0] }
        val gong = clientDb.gongDao().getByMatch(id).first { it.cloudId == hubGongs[0] }
        clientDb.scoreDao().insert(ScoreEntity(0L, shooter.id, gong.id, true, "client", null, null, false, false, 449))
        // What opening scoring in HUB_CLIENT mode starts; beside the hub, its own server cannot take port 8080.
        val service = Robolectric.buildService(ServerService::class.java, Intent().putExtra("mode", "HUB_CLIENT"))
            .create().startCommand(0, 1)
        // Running the main looper's queued work lets the service start its sync loop.
        shadowOf(Looper.getMainLooper()).idle()
        val until = System.currentTimeMillis() + 10_000
        // Polls every 50 ms for up to 10 s until the hub has the score.
        while (hubDb.scoreDao().findScore(hubShooters[0], hubGongs[0]) == null && System.currentTimeMillis() < until) delay(50)
        service.destroy()
        assertEquals(true, hubDb.scoreDao().findScore(hubShooters[0], hubGongs[0])?.isHit)
    }

    @Test
    fun runSyncMapsTheIdsOfElrShotsBothWays() = runBlocking {
        val elrMatch = hubDb.matchDao().insert(Match(name = "Club ELR", scoringType = "elr"))
        val squad = hubDb.squadDao().insert(SquadEntity(matchId = elrMatch, name = "Squad E"))
        val (cara, dan) = listOf("Cara", "Dan").map { hubDb.shooterDao().insert(Shooter(squadId = squad, name = it)) }
        val stage = hubDb.elrDao().insert(ElrStage(matchId = elrMatch, label = "Long", stageType = "standard"))
        val target = hubDb.elrDao().insert(
            ElrTarget(elrStageId = stage, name = "T1", distanceM = 1200, basePoints = 10.0, maxShots = 3, mustHitToAdvance = false)
        )
        val id = MatchScreens.importMatchData(http, hubUrl, elrMatch, clientDb, null, null)
        val shooter = clientDb.shooterDao().getByMatch(id).associate { it.cloudId to it.id }
        val localTarget = clientDb.elrDao().getStagesByMatch(id).flatMap { clientDb.elrDao().getTargetsByStage(it.id) }.single()
        // The local target's cloudId is the hub's target id.
        assertEquals(target, localTarget.cloudId)
        http.post("$hubUrl/api/matches/$elrMatch/elr-shots") {
            contentType(ContentType.Application.Json)
            setBody("""{"shots":[{"shooter_id":$cara,"elr_target_id":$target,"shot_number":1,"result":"hit","device_id":"hub"}]}""")
        }
        clientDb.elrDao().insert(ElrShot(shooterId = shooter[dan]!!, elrTargetId = localTarget.id, shotNumber = 1, result = "miss", deviceId = "client"))

        HubSyncClient().runSync()

        // Dan's local miss reaches the hub under the hub's shooter and target ids.
        assertEquals(listOf("miss"), hubDb.elrDao().shotsFor(dan, target).map { it.result })
        // Cara's hub hit reaches the client under local ids.
        assertEquals(listOf("hit"), clientDb.elrDao().shotsFor(shooter[cara]!!, localTarget.id).map { it.result })
    }

    @Test
    fun aHubThatDoesNotAnswerIsFoundAgainOnTheNetwork() = runBlocking {
        val id = MatchScreens.importMatchData(http, hubUrl, hubMatch, clientDb, null, null)
        // The address the hub had before; nothing answers there now.
        clientDb.matchDao().updateHubAddress(id, "127.0.0.2")
        val nsd = shadowOf(app.getSystemService(NsdManager::class.java))
        val service = NsdServiceInfo().apply { serviceName = "CydaNix Scoring"; serviceType = "_http._tcp." }
        // The network answers the scan: the hub's service, resolved to this machine.
        thread {
            // Waits until runSync has registered its discovery listener before reporting the hub's
            // service.
            while (nsd.getDiscoveryListeners("_http._tcp.").isNullOrEmpty()) Thread.sleep(10)
            nsd.getDiscoveryListeners("_http._tcp.")!!.single().onServiceFound(service)
            while (nsd.getResolveListeners(service).isNullOrEmpty()) Thread.sleep(10)
            service.host = InetAddress.getByName("127.0.0.1")
            nsd.getResolveListeners(service)!!.single().onServiceResolved(service)
        }

        HubSyncClient().runSync()

        // The address found on the network replaces the stale one.
        assertEquals("127.0.0.1", clientDb.matchDao().findMatchById(id)!!.hubServerIp)
        // A pull took place after rediscovery, because lastHubPullAt is set.
        assertTrue(clientDb.matchDao().findMatchById(id)!!.lastHubPullAt != null)
    }
}
