/*
 * Exercises the local server's HTTP API in-process: before each test, seed writes one match
 * through the DAOs, then each test runs cydaNixModule inside Ktor's testApplication, sends JSON
 * with the test client and reads replies as JSON trees. The module works on the same database the
 * seed wrote, so a test can check both what a handler returns and what later GETs see of earlier
 * writes. Many of those later GETs are the /api/sync reads. Small operator helpers let a test walk
 * a reply as reply["data"][0]["name"].
 */
package za.co.cydanix.server

import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.server.testing.ApplicationTestBuilder
import io.ktor.server.testing.testApplication
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ElrStage
import unnamed.ElrTarget
import unnamed.Gong
import unnamed.Match
import unnamed.Shooter
import unnamed.SquadEntity
import unnamed.TargetSet
import za.co.cydanix.CydaNixApp
import za.co.cydanix.server.db.AppDatabase

/** The local server's endpoints, through cydaNixModule on the database CydaNixApp opened. */
@RunWith(RobolectricTestRunner::class)
class CydaNixServerTest {
    /**
     * The app's database, shared with the handlers, so rows seeded here and rows written through
     * the API are the same rows.
     */
    private lateinit var db: AppDatabase
    /**
     * Row ids returned by the inserts in seed; tests build paths and bodies from them rather than
     * assuming fixed ids.
     */
    private var match = 0L
    /**
     * Ann then Ben, in insertion order; tests rely on index 0 being Ann and index 1 being Ben.
     */
    private var shooters = listOf<Long>()
    private var stage = 0L
    /**
     * gongs[0] is number 1 with multiplier 1.0, gongs[1] is number 2 with multiplier 2.0, both on
     * Stage 1, whose distance multiplier is 2.0.
     */
    private var gongs = listOf<Long>()

    /**
     * Runs before each test: one side-bet-enabled match, squad A with Ann and Ben, and Stage 1 at
     * 400 m with two gongs.
     */
    @Before
    fun seed() {
        db = CydaNixApp.instance.database
        match = db.matchDao().insert(Match(name = "Spring PRS", sideBetEnabled = true))
        val squad = db.squadDao().insert(SquadEntity(matchId = match, name = "Squad A"))
        shooters = listOf("Ann", "Ben").map { db.shooterDao().insert(Shooter(squadId = squad, name = it)) }
        stage = db.targetSetDao().insert(TargetSet(matchId = match, label = "Stage 1", distanceMeters = 400, distanceMultiplier = 2.0))
        gongs = (1..2).map { db.gongDao().insert(Gong(targetSetId = stage, number = it, multiplier = it.toDouble())) }
    }

    /**
     * Runs the block against an application that installs only cydaNixModule; the builder's client
     * calls it in memory, without a network port.
     */
    private fun server(block: suspend ApplicationTestBuilder.() -> Unit) = testApplication {
        application { cydaNixModule() }
        block()
    }

    /**
     * Sends the body as application/json by POST, or by PATCH when patch is true; one setup lambda
     * serves both, so both methods carry the same headers and body.
     */
    private suspend fun ApplicationTestBuilder.send(path: String, body: String, patch: Boolean = false): HttpResponse {
        val setup: io.ktor.client.request.HttpRequestBuilder.() -> Unit = { contentType(ContentType.Application.Json); setBody(body) }
        return if (patch) client.patch(path, setup) else client.post(path, setup)
    }

    /**
     * Parses the whole body text, so a reply that is not JSON throws here and fails the test.
     */
    private suspend fun HttpResponse.json(): JsonElement = Json.parseToJsonElement(bodyAsText())

    /**
     * getValue throws on a missing key instead of returning null, so an absent field fails the
     * test at the lookup.
     */
    private operator fun JsonElement.get(key: String): JsonElement = jsonObject.getValue(key)
    private operator fun JsonElement.get(index: Int): JsonElement = jsonArray[index]
    /**
     * The primitive's content as a string, so numbers, booleans and strings all compare as text,
     * e.g. true reads as "true" and 2 as "2".
     */
    private val JsonElement.text get() = jsonPrimitive.content

    @Test
    fun matchListAndDetail() = server {
        val list = client.get("/api/matches").json()["data"]
        assertEquals("Spring PRS", list[0]["name"].text)
        val detail = client.get("/api/matches/$match").json()["data"]
        assertEquals(listOf("Ann", "Ben"), detail["squads"][0]["shooters"].jsonArray.map { it["name"].text })
        // Index 1 of the first target set's gongs is expected to be the gong inserted with number
        // 2.
        assertEquals("2", detail["target_sets"][0]["gongs"][1]["number"].text)
    }

    @Test
    fun scoresAndStageTimesAreRecordedAndServedToHubClients() = server {
        // The scoring endpoint takes snake_case keys, while the sync endpoints below are read back
        // in camelCase (gongId, isHit, timeSeconds).
        val body = """{"scores":[{"shooter_id":${shooters[0]},"gong_id":${gongs[1]},"is_hit":true}],
            "stage_times":[{"shooter_id":${shooters[0]},"target_set_id":$stage,"time_seconds":41.5}]}"""
        assertEquals("1", send("/api/matches/$match/scores", body).json()["saved"].text)
        val score = client.get("/api/sync/scores?match_id=$match").json()["data"][0]
        assertEquals(listOf("${gongs[1]}", "true"), listOf(score["gongId"].text, score["isHit"].text))
        assertEquals("41.5", client.get("/api/sync/stage-times?match_id=$match").json()["data"][0]["timeSeconds"].text)
    }

    @Test
    fun scoreboardCountsHitsTimesMultipliers() = server {
        // Ben hits gong 2 and misses gong 1; Ann records nothing.
        send("/api/matches/$match/scores", """{"scores":[{"shooter_id":${shooters[1]},"gong_id":${gongs[1]},"is_hit":true},
            {"shooter_id":${shooters[1]},"gong_id":${gongs[0]},"is_hit":false}]}""")
        val top = client.get("/api/matches/$match/scoreboard").json()["data"][0]
        // Expected: Ben ranked 1 with 1 hit and 1 miss, a total of 4.0 for his hit on the
        // multiplier 2.0 gong of a stage with distance multiplier 2.0, and a relative score of
        // 100.0 as leader.
        assertEquals(listOf("1", "Ben", "1", "1", "4.0", "100.0"),
            listOf("rank", "name", "hits", "misses", "total_score", "relative_score").map { top[it].text })
    }

    @Test
    fun prsStageSheetReplacesTheShootersGongs() = server {
        // A stage sheet with one hit and one not_taken shot; only the hit is expected to become a
        // stored score, so saved_scores and the sync list each hold one row.
        val body = """{"shooter_id":${shooters[0]},"squad_id":1,"raw_time_seconds":30.0,
            "shots":[{"shot_number":1,"result":"hit"},{"shot_number":2,"result":"not_taken"}]}"""
        assertEquals("1", send("/api/matches/$match/stages/$stage/score", body).json()["saved_scores"].text)
        assertEquals(1, client.get("/api/sync/scores?match_id=$match").json()["data"].jsonArray.size)
    }

    @Test
    fun elrShotsRankingsAndProgress() = server {
        // An ELR match built straight through the DAOs: one ladder stage with a 1200 m target
        // worth 10.0 base points, two shots allowed, and a hit required to advance.
        val elr = db.matchDao().insert(Match(name = "ELR", scoringType = "elr"))
        val squad = db.squadDao().insert(SquadEntity(matchId = elr, name = "Relay"))
        val shooter = db.shooterDao().insert(Shooter(squadId = squad, name = "Cat"))
        val elrStage = db.elrDao().insert(ElrStage(matchId = elr, label = "Ladder", stageType = "ladder"))
        val target = db.elrDao().insert(ElrTarget(elrStageId = elrStage, name = "T1", distanceM = 1200, basePoints = 10.0, maxShots = 2, mustHitToAdvance = true))
        val shots = """{"shots":[{"shooter_id":$shooter,"elr_target_id":$target,"shot_number":1,"result":"miss"},
            {"shooter_id":$shooter,"elr_target_id":$target,"shot_number":2,"result":"hit"}]}"""
        // A miss on shot 1 then a hit on shot 2; the reply's second row is expected to award 5.0,
        // half the target's 10.0 base points.
        assertEquals("5.0", send("/api/matches/$elr/elr-shots", shots).json()["data"][1]["points_awarded"].text)
        val group = client.get("/api/matches/$elr/elr-rankings").json()["data"][0]
        val row = group["rows"][0]
        // A shooter with no division is expected under Unassigned; with a single stage, the total,
        // the last stage score and that stage's score all equal 5.0, and rank 1 is not joint.
        assertEquals(listOf("Unassigned", "1", "false", "5.0", "5.0", "5.0"), listOf(group["division"].text) +
            listOf("rank", "joint", "total_score", "last_stage_score").map { row[it].text } + row["stage_scores"][0]["score"].text)
        val progress = client.get("/api/matches/$elr/elr-progress?shooter_id=$shooter").json()["data"][0]["targets"][0]
        assertEquals("hit", progress["status"].text)
        // Both shots come back from the sync read in the order sent, so the second has shotNumber
        // 2.
        assertEquals("2", client.get("/api/sync/elr-shots?match_id=$elr").json()["data"][1]["shotNumber"].text)
    }

    @Test
    fun sideBetToggleAndBuyIns() = server {
        // Puts Ben in the pot; the buy-in list then shows Ann out and Ben in, totalling 1 in of 2.
        assertEquals("true", send("/api/matches/$match/side-bet/toggle/${shooters[1]}", """{"in":true}""").json()["in_pot"].text)
        val buyIns = client.get("/api/matches/$match/side-bet/buy-ins").json()
        assertEquals(listOf("false", "true"), buyIns["shooters"].jsonArray.map { it["in_pot"].text })
        assertEquals(listOf("1", "2"), listOf(buyIns["totals"]["in"].text, buyIns["totals"]["total"].text))
        val synced = client.get("/api/sync/side-bet?match_id=$match").json()["data"][0]
        assertEquals(listOf("${shooters[1]}", "true"), listOf(synced["shooterId"].text, synced["inPot"].text))
    }

    @Test
    fun correctionsAreAppliedAndLogged() = server {
        // gong_states maps gong ids to true or null; with no earlier scores for Ann, the true
        // entry is expected to create one row and the null entry to count as unchanged.
        val body = """{"reason":"scorer slip","target_set_id":$stage,"gong_states":{"${gongs[0]}":true,"${gongs[1]}":null},"time_seconds":12.0}"""
        val stats = send("/api/matches/$match/shooters/${shooters[0]}/correction", body).json()["stats"]
        assertEquals(listOf("1", "1"), listOf(stats["created"].text, stats["unchanged"].text))
        val move = """{"shooter_id":${shooters[0]},"new_shooter_id":${shooters[1]}}"""
        // Moves Ann's one Stage 1 score, created by the correction above, to Ben.
        assertEquals("1", send("/api/matches/$match/stages/$stage/reassign", move).json()["moved_scores"].text)
        // A second stage with one gong gives the move endpoint somewhere to send Ben's score.
        val stage2 = db.targetSetDao().insert(TargetSet(matchId = match, label = "Stage 2", distanceMeters = 500))
        db.gongDao().insert(Gong(targetSetId = stage2, number = 1))
        val toStage2 = """{"shooter_id":${shooters[1]},"new_stage_id":$stage2}"""
        assertEquals("1", send("/api/matches/$match/stages/$stage/move", toStage2).json()["moved_scores"].text)
        // Each of the three edits is expected to log exactly one entry; sorting makes the check
        // independent of the order the logs come back in.
        assertEquals(listOf("move_stage", "reassign", "single_shooter_correction"),
            client.get("/api/matches/$match/correction-logs").json().jsonArray.map { it["action"].text }.sorted())
        assertEquals("withdrawn", send("/api/shooters/${shooters[0]}/status", """{"status":"withdrawn"}""", patch = true).json()["status"].text)
    }

    @Test
    fun hubClientsPushScoresAndSideBets() = server {
        // Hub clients push camelCase rows with their own deviceId; inserted and applied report how
        // many rows were taken.
        val scores = """{"scores":[{"shooterId":${shooters[0]},"gongId":${gongs[0]},"isHit":true,"deviceId":"tab-2"}]}"""
        assertEquals("1", send("/api/sync/scores", scores).json()["inserted"].text)
        val times = """{"stageTimes":[{"shooterId":${shooters[0]},"targetSetId":$stage,"timeSeconds":9.5}]}"""
        assertEquals("1", send("/api/sync/stage-times", times).json()["inserted"].text)
        val bets = """{"shooters":[{"matchId":$match,"shooterId":${shooters[0]},"inPot":true,"updatedAt":5}]}"""
        assertEquals("1", send("/api/sync/side-bet", bets).json()["applied"].text)
        // since=4 filters on updatedAt, so the entry pushed with updatedAt 5 is still returned.
        assertEquals("5", client.get("/api/sync/side-bet?match_id=$match&since=4").json()["data"][0]["updatedAt"].text)
    }

    @Test
    fun syncStatusAndScoringPage() = server {
        // Nothing is queued for the cloud yet, so pending_up is 0.
        assertEquals("0", client.get("/api/sync/status").json()["cloud"]["pending_up"].text)
        // last_push_at is expected to echo the match's last-synced value set directly here.
        db.matchDao().updateLastSyncedAt(match, "2026-12-16T10:00:00Z") // what the cloud sync writes after a match's pull
        assertEquals("2026-12-16T10:00:00Z", client.get("/api/sync/status").json()["cloud"]["last_push_at"].text)
        assertEquals("true", send("/api/sync/trigger", """{"target":"cloud"}""").json()["triggered"].text)
        // /score/{id} is expected to serve an HTML page whose markup refers to the scoreboard
        // endpoint.
        val page = client.get("/score/$match")
        assertEquals(ContentType.Text.Html, page.contentType()?.withoutParameters())
        assertTrue(page.bodyAsText().contains("/scoreboard"))
    }

    @Test
    fun handlersRejectBadIdsUnknownMatchesAndLockedOrInvalidEdits() = server {
        // A non-numeric id gives 400, an unknown match 404, a sync read without match_id 400,
        // malformed or null JSON 400, and an unrouted path 404.
        assertEquals(HttpStatusCode.BadRequest, client.get("/api/matches/abc").status)
        assertEquals(HttpStatusCode.NotFound, client.get("/api/matches/999").status)
        assertEquals(HttpStatusCode.NotFound, client.get("/api/matches/999/scoreboard").status)
        assertEquals(HttpStatusCode.BadRequest, client.get("/api/sync/scores").status)
        assertEquals(HttpStatusCode.BadRequest, send("/api/matches/$match/scores", "{not json").status)
        assertEquals(HttpStatusCode.BadRequest, send("/api/matches/$match/stages/$stage/score", "null").status)
        assertEquals(HttpStatusCode.NotFound, client.get("/api/nothing").status)
        val correction = "/api/matches/$match/shooters/${shooters[0]}/correction"
        // An empty shots list and a correction that changes nothing are both expected to give 422.
        assertEquals(HttpStatusCode.UnprocessableEntity, send(correction, """{"reason":"x","target_set_id":$stage,"shots":[]}""").status)
        assertEquals(HttpStatusCode.UnprocessableEntity, send(correction, """{"reason":"typo fix","target_set_id":$stage}""").status)
        // Once the match is marked completed, a correction and a side-bet toggle are both expected
        // to answer 423 Locked.
        db.matchDao().updateStatus(match, "completed")
        assertEquals(HttpStatusCode.Locked, send(correction, """{"reason":"typo fix"}""").status)
        assertEquals(HttpStatusCode.Locked, send("/api/matches/$match/side-bet/toggle/${shooters[0]}", """{"in":true}""").status)
    }
}
