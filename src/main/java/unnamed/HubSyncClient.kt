/*
 * Keeps the local match database and a hub server on the LAN in step over HTTP and JSON, one
 * incomplete match at a time. runSync drives each cycle. For every incomplete match with a stored
 * hub IP it checks the hub, falls back to mDNS rediscovery, and builds an IdMap that translates
 * local ids to hub cloud ids. It then pushes unsynced local scores, ELR shots, stage times and
 * side bets, and pulls the hub's rows of the same kinds. The score, ELR-shot and stage-time pulls
 * share sinceTimestamp as their lower bound and report failure through pullFailed, so that bound
 * only advances after a run in which none of them failed; side-bet pulls keep their own numeric
 * bound per match in sideBetSince.
 */
package unnamed

import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.Job
import za.co.cydanix.CydaNixApp
import za.co.cydanix.server.db.AppDatabase

/**
 * HTTP client that syncs match data with a hub.
 * Push local changes, pull remote changes.
 */
class HubSyncClient {
    /**
     * expectSuccess = false stops Ktor from throwing on non-2xx status codes, so each request
     * below checks response.status.isSuccess() itself and treats a rejected call as an ordinary
     * return path rather than an exception.
     */
    val httpClient = HttpClient(Android) {
        expectSuccess = false
    }
    var syncJob: Job? = null

    // Latest hub server time seen by any side-bet pull
    var lastServerTime = 0L

    // Hub server time of the last side-bet pull per local match id, sent as "since" on that pull
    private val sideBetSince = mutableMapOf<Long, Long>()

    // Random identifier for this client instance
    val deviceId = UUID.randomUUID().toString()

    // ISO-8601 start time of the last sync whose pulls all succeeded, sent as "since" on the other pulls
    var sinceTimestamp: String = "1970-01-01T00:00:00Z"

    // Set when a score, ELR or stage-time pull fails during the current run
    private var pullFailed = false

    // -------------------------------------------------------------------
    // Match-existence check
    // -------------------------------------------------------------------

    suspend fun hasMatchNamed(hubUrl: String, name: String): Boolean {
        // Fetches the hub's whole match list and returns true only when exactly one entry carries
        // this name. Zero entries and duplicate names both give false. So do a failing status, a
        // body that is not a JSON object with a data array, and any exception from the network or
        // the parser.
        return try {
            val response = httpClient.get("$hubUrl/api/matches")
            if (!response.status.isSuccess()) return false
            val root = Json.parseToJsonElement(response.bodyAsText()) as? JsonObject ?: return false
            val data = root["data"] as? JsonArray ?: return false
            // Entries that are not objects, or that have no name, count as non-matches; for names
            // [A, B, A] this gives false for A and true for B.
            data.count { (it as? JsonObject)?.get("name")?.jsonPrimitive?.contentOrNull == name } == 1
        } catch (e: Exception) { false }
    }

    /** Returns true if the match at [matchId] on the given hub has [expectedName]. */
    suspend fun matchNameMatches(hubUrl: String, matchId: Long, expectedName: String): Boolean {
        // Reads one match by its hub id. A non-success status, a missing data object, a missing or
        // null name, or any exception all return false, so false does not tell an unreachable hub
        // apart from a different match.
        return try {
            val response = httpClient.get("$hubUrl/api/matches/$matchId")
            if (!response.status.isSuccess()) return false
            val root = Json.parseToJsonElement(response.bodyAsText()) as? JsonObject ?: return false
            val data = root["data"] as? JsonObject ?: return false
            val actual = data["name"]?.jsonPrimitive?.contentOrNull ?: return false
            actual == expectedName
        } catch (e: Exception) { false }
    }

    /**
     * A hub counts as reachable only when the match-list request returns a success status;
     * timeouts and connection errors are caught and read as unreachable.
     */
    suspend fun isHubReachable(hubUrl: String): Boolean {
        return try {
            httpClient.get("$hubUrl/api/matches").status.isSuccess()
        } catch (e: Exception) { false }
    }

    // -------------------------------------------------------------------
    // Pull hub changes to local
    // -------------------------------------------------------------------

    suspend fun pullElrShots(match: Match, hubUrl: String, db: AppDatabase, map: IdMap) {
        try {
            // A match without a hub match id returns here without setting pullFailed, so it cannot
            // hold back sinceTimestamp; the other pulls follow the same pattern.
            val hubMatchId = match.hubRemoteMatchId ?: return

            val response = httpClient.get {
                url("$hubUrl/api/sync/elr-shots")
                parameter("match_id", hubMatchId)
                parameter("since", sinceTimestamp)
            }

            // A non-success status marks the run as failed, so runSync keeps the old
            // sinceTimestamp and the next run asks for the same window again. A body that is not
            // an object with a data array returns below without marking failure.
            if (!response.status.isSuccess()) { pullFailed = true; return }

            val root = Json.parseToJsonElement(response.bodyAsText()) as? JsonObject ?: return
            val shots = root["data"] as? JsonArray ?: return

            val now = Instant.now().toString()

            val divisionDao = db.getDivisionDao()
            // elrTargetIdMap yields local to hub, so it is inverted here to translate incoming hub
            // target ids; if two local targets shared one cloud id, associate keeps the last.
            val elrTargetHubToLocal = elrTargetIdMap(db, match.id).entries.associate { (local, hub) -> hub to local }

            shots.forEach { element ->
                val shotObj = element as? JsonObject ?: return@forEach
                // Skip shots from our own device
                val remoteDeviceId = shotObj["deviceId"]?.jsonPrimitive?.contentOrNull
                // A row with no deviceId yields null, which differs from this instance's id, so
                // such rows are imported.
                if (remoteDeviceId == deviceId) return@forEach

                // Hub ids are translated to local ones, as for scores.
                val localShooterId = shotObj["shooterId"]?.jsonPrimitive?.longOrNull
                    ?.let { map.shooterHubToLocal[it] } ?: return@forEach
                // A shot whose shooter or target has no local counterpart with that cloud id is
                // dropped, and once this pull succeeds the shared since bound moves past it.
                val localElrTargetId = shotObj["elrTargetId"]?.jsonPrimitive?.longOrNull
                    ?.let { elrTargetHubToLocal[it] } ?: return@forEach
                val remoteShotNumber = shotObj["shotNumber"]?.jsonPrimitive?.intOrNull ?: return@forEach

                // Look up an existing local record by (shooter, elrTarget) with the same shot number and device
                val existing = divisionDao.shotsFor(localShooterId, localElrTargetId)
                    .firstOrNull { it.shotNumber == remoteShotNumber && it.deviceId == remoteDeviceId }
                // Duplicates are judged on shooter, target, shot number and device together. The
                // same shot number arriving from two devices is stored twice, while a row seen
                // again in a later window is skipped.
                if (existing != null) return@forEach

                // Missing fields get defaults: result "not_taken", and pointsAwarded 0.0, parsed
                // from the primitive's text so a quoted "2.5" also reads as 2.5. The row is stored
                // with hubSynced = true and this pull's time as syncedAt.
                divisionDao.insert(
                    ElrShot(
                        shooterId = localShooterId,
                        elrTargetId = localElrTargetId,
                        shotNumber = remoteShotNumber,
                        impactNumber = shotObj["impactNumber"]?.jsonPrimitive?.intOrNull,
                        result = shotObj["result"]?.jsonPrimitive?.contentOrNull ?: "not_taken",
                        pointsAwarded = shotObj["pointsAwarded"]?.jsonPrimitive
                            ?.content?.toDoubleOrNull() ?: 0.0,
                        deviceId = remoteDeviceId,
                        recordedAt = shotObj["recordedAt"]?.jsonPrimitive?.contentOrNull,
                        syncedAt = now,
                        hubSynced = true
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception, including a database error part way through, marks the run failed.
            // Rows inserted before the error stay, and the next pull skips them through the
            // duplicate check.
            pullFailed = true
            Log.w("HubSync", "Pull ELR shots failed: ${e.message}")
        }
    }

    suspend fun pullScores(db: AppDatabase, hubUrl: String, match: Match, map: IdMap) {
        try {
            val hubMatchId = match.hubRemoteMatchId ?: return

            val response = httpClient.get {
                url("$hubUrl/api/sync/scores")
                parameter("match_id", hubMatchId)
                parameter("since", sinceTimestamp)
            }

            if (!response.status.isSuccess()) { pullFailed = true; return }

            val root  = Json.parseToJsonElement(response.bodyAsText()) as? JsonObject ?: return
            val items = root["data"] as? JsonArray ?: return

            val now = Instant.now().toString()

            val scoreDao = db.getScoreDao()

            items.forEach { element ->
                val obj = element as? JsonObject ?: return@forEach
                // Skip rows we pushed ourselves.
                val remoteDeviceId = obj["deviceId"]?.jsonPrimitive?.contentOrNull
                if (remoteDeviceId == deviceId) return@forEach

                val hubShooterId = obj["shooterId"]?.jsonPrimitive?.longOrNull ?: return@forEach
                val hubGongId    = obj["gongId"]?.jsonPrimitive?.longOrNull    ?: return@forEach
                // A row without a boolean isHit is skipped rather than given a default.
                val isHit        = obj["isHit"]?.jsonPrimitive?.booleanOrNull  ?: return@forEach
                val localShooter = map.shooterHubToLocal[hubShooterId] ?: return@forEach
                val localGong    = map.gongHubToLocal[hubGongId]       ?: return@forEach

                // Keep any score already stored locally for this cell.
                val existing = scoreDao.findScore(localShooter, localGong)
                // Local rows win. If any score already exists for this shooter and gong, the hub's
                // value is dropped even when it differs, so a later change on another device does
                // not reach this cell.
                if (existing == null) {
                    // Arguments are positional and must stay in the order of ScoreEntity's
                    // constructor: a zero id, local shooter, local gong, hit flag, remote device,
                    // its recordedAt and this pull's time, followed by the remaining fixed values.
                    scoreDao.insert(
                        ScoreEntity(
                            0L,
                            localShooter,
                            localGong,
                            isHit,
                            remoteDeviceId,
                            obj["recordedAt"]?.jsonPrimitive?.contentOrNull,
                            now,
                            false,
                            true,
                            129,
                        )
                    )
                }
            }
        } catch (e: Exception) {
            pullFailed = true
            Log.w("HubSync", "Pull scores failed: ${e.message}")
        }
    }

    /**
     * Unlike the other pulls, this one sends a numeric server time per match as since (0 on the
     * first pull) and never sets pullFailed, so its failures do not hold back sinceTimestamp.
     */
    suspend fun pullSideBets(db: AppDatabase, hubUrl: String, match: Match, map: IdMap) {
        try {
            val hubMatchId = match.hubRemoteMatchId ?: return

            val response = httpClient.get {
                url("$hubUrl/api/sync/side-bet")
                parameter("match_id", hubMatchId)
                parameter("since", sideBetSince[match.id] ?: 0L)
            }

            // On a non-success status sideBetSince stays unchanged, so the next run repeats the
            // same window.
            if (!response.status.isSuccess()) return

            val root = Json.parseToJsonElement(response.bodyAsText()) as? JsonObject ?: return
            val rows = root["data"] as? JsonArray ?: return
            // server_time is read before the rows are applied but stored only after all of them
            // are processed, so an exception part way through leaves the bound where it was.
            val serverTime = root["server_time"]?.jsonPrimitive?.longOrNull

            // Shooters listed here keep their local side-bet state
            val overridden = db.getMatchDao().sideBetOverrides(match.id).map { it.shooterId }.toSet()

            rows.forEach { element ->
                val obj = element as? JsonObject ?: return@forEach
                val hubShooterId = obj["shooterId"]?.jsonPrimitive?.longOrNull ?: return@forEach
                val updatedAt = obj["updatedAt"]?.jsonPrimitive?.longOrNull ?: return@forEach
                // A missing inPot reads as false, which removes the shooter's local side bet when
                // the row is newer.
                val inPot = obj["inPot"]?.jsonPrimitive?.booleanOrNull ?: false
                val localShooter = map.shooterHubToLocal[hubShooterId] ?: return@forEach
                // Shooters in the override set are skipped whatever their timestamps are.
                if (localShooter in overridden) return@forEach

                // Only overwrite if the hub row is strictly newer than the local one.
                val existing = db.getMatchDao().sideBetsForMatch(match.id)
                    .firstOrNull { it.shooterId == localShooter }
                // The comparison is strict: with a local updatedAt of 1000, a hub row at 1000
                // keeps the local row and one at 1001 replaces it. sideBetsForMatch is queried
                // again for each row.
                if (existing == null || existing.updatedAt < updatedAt) {
                    // Delete then insert: the presence of a row is the in-pot state, so an
                    // inPot=false row only deletes. syncedToCloudAt is carried over from the row
                    // being replaced.
                    db.getMatchDao().deleteSideBet(match.id, localShooter)
                    if (inPot) {
                        db.getMatchDao().insertSideBet(
                            SideBetShooterEntity(
                                match.id,
                                localShooter,
                                updatedAt,
                                existing?.syncedToCloudAt,
                                0,
                            )
                        )
                    }
                }
            }

            // The bound only moves forward, and a missing or older server_time leaves it alone.
            // For example, with a stored bound of 500 and a server_time of 700, the bound becomes
            // 700, and lastServerTime also becomes 700 if it was lower; lastServerTime thus holds
            // the maximum across all matches.
            if (serverTime != null && serverTime > (sideBetSince[match.id] ?: 0L)) {
                sideBetSince[match.id] = serverTime
                if (serverTime > lastServerTime) lastServerTime = serverTime
            }
        } catch (e: Exception) {
            // Exceptions are only logged here; pullFailed is left as it was.
            Log.w("HubSync", "Pull side-bet failed: ${e.message}")
        }
    }

    suspend fun pullStageTimes(db: AppDatabase, hubUrl: String, match: Match, map: IdMap) {
        try {
            val hubMatchId = match.hubRemoteMatchId ?: return

            val response = httpClient.get {
                url("$hubUrl/api/sync/stage-times")
                parameter("match_id", hubMatchId)
                parameter("since", sinceTimestamp)
            }

            // Failure handling matches pullScores: a rejected status or an exception blocks
            // sinceTimestamp from advancing at the end of runSync.
            if (!response.status.isSuccess()) { pullFailed = true; return }

            val root  = Json.parseToJsonElement(response.bodyAsText()) as? JsonObject ?: return
            val items = root["data"] as? JsonArray ?: return

            val now = Instant.now().toString()
            // Local times the hub does not have yet (their push failed) stay; the next push sends them.
            val unsent = db.getStageTimeDao().unsynced().map { it.shooterId to it.targetSetId }.toSet()

            items.forEach { element ->
                val obj = element as? JsonObject ?: return@forEach
                // Skip rows we pushed ourselves.
                val remoteDeviceId = obj["deviceId"]?.jsonPrimitive?.contentOrNull
                if (remoteDeviceId == deviceId) return@forEach

                val hubShooterId  = obj["shooterId"]?.jsonPrimitive?.longOrNull ?: return@forEach
                val hubStageId    = obj["targetSetId"]?.jsonPrimitive?.longOrNull ?: return@forEach
                val localShooter = map.shooterHubToLocal[hubShooterId] ?: return@forEach
                val localStage   = map.targetSetHubToLocal[hubStageId]    ?: return@forEach
                // The unsent set is read once before the loop, so a hub row for a shooter and
                // stage that is still pending locally is ignored for this whole pull.
                if ((localShooter to localStage) in unsent) return@forEach

                // Replace the local time for this shooter and stage with the hub's one.
                db.getStageTimeDao().deleteFor(localShooter, localStage)
                // timeSeconds is parsed from the primitive's text, so a missing or non-numeric
                // value stores 0.0.
                val timeSeconds   = obj["timeSeconds"]?.jsonPrimitive
                    ?.let { it.content.toDoubleOrNull() }               ?: 0.0
                // The replacement is stored as hubSynced with this pull's time as syncedAt.
                db.getStageTimeDao().insert(
                    StageTimeEntity(
                        shooterId = localShooter,
                        targetSetId = localStage,
                        timeSeconds = timeSeconds,
                        deviceId = remoteDeviceId,
                        recordedAt = obj["recordedAt"]?.jsonPrimitive?.contentOrNull,
                        syncedAt = now,
                        hubSynced = true
                    )
                )
            }
        } catch (e: Exception) {
            pullFailed = true
            Log.w("HubSync", "Pull stage times failed: ${e.message}")
        }
    }

    // -------------------------------------------------------------------
    // Push local data to hub
    // -------------------------------------------------------------------

    /** Resolve which shooters (by local ID) belong to this match, so we can
     *  filter local ELR shots to only the ones destined for this match. */
    suspend fun fetchMatchShooterIds(db: AppDatabase, matchId: Long): Set<Long> {
        // Collects shooter ids squad by squad, with one DAO query per squad; a match with no
        // squads gives an empty set, which filters out every shot below.
        val ids = mutableSetOf<Long>()
        for (sq in db.getSquadDao().squadsForMatch(matchId)) {
            for (sh in db.getShooterDao().shootersForSquad(sq.id)) ids.add(sh.id)
        }
        return ids
    }

    /**
     * Unlike pushScores, this push filters pending shots by squad membership in this match and
     * also needs both a shooter and an ELR-target mapping.
     */
    suspend fun pushElrShots(db: AppDatabase, hubUrl: String, matchId: Long, map: IdMap) {
        // Only push records that haven't been synced yet
        val unsynced = db.getDivisionDao().unsynced()
        if (unsynced.isEmpty()) return

        // Filter to shots whose shooter belongs to this match.
        val matchShooterIds = fetchMatchShooterIds(db, matchId)
        val elrTargetLocalToHub = elrTargetIdMap(db, matchId)
        val pushable = unsynced.filter {
            // A shot is sent only when its shooter is in a squad of this match and both its
            // shooter and its ELR target have hub ids; other shots stay pending for a later run.
            it.shooterId in matchShooterIds && it.shooterId in map.shooterLocalToHub && it.elrTargetId in elrTargetLocalToHub
        }
        if (pushable.isEmpty()) return

        val payload = buildJsonObject {
            put("shots", JsonArray(pushable.map { rec ->
                buildJsonObject {
                    put("shooterId", map.shooterLocalToHub[rec.shooterId])
                    put("elrTargetId", elrTargetLocalToHub[rec.elrTargetId])
                    put("shotNumber", rec.shotNumber)
                    put("impactNumber", rec.impactNumber)
                    put("result", rec.result)
                    put("pointsAwarded", rec.pointsAwarded)
                    // Rows without a deviceId are sent under this instance's id, the same id the
                    // pulls use to skip this device's own rows.
                    put("deviceId", rec.deviceId ?: deviceId)
                    put("recordedAt", rec.recordedAt)
                }
            }))
        }

        // Exceptions are caught and logged, and the rows stay pending to be re-sent next run; a
        // non-success status is neither logged nor marked here.
        try {
            val response = httpClient.post {
                url("$hubUrl/api/sync/elr-shots")
                contentType(ContentType.Application.Json)
                setBody(payload.toString())
            }

            if (response.status.isSuccess()) {
                // Only the ids actually sent are marked, so rows filtered out above remain
                // pending.
                db.getDivisionDao().markHubSynced(pushable.map { it.id })
                Log.d("HubSync", "Pushed ${pushable.size} ELR shots to hub")
            }
        } catch (e: Exception) {
            Log.w("HubSync", "Push ELR shots failed: ${e.message}")
        }
    }

    suspend fun pushScores(db: AppDatabase, hubUrl: String, matchId: Long, map: IdMap) {
        val unsynced = db.getScoreDao().unsynced()
        if (unsynced.isEmpty()) return

        // Skip rows whose shooter isn't in the current match's map.
        val pushable = unsynced.filter { map.shooterLocalToHub.containsKey(it.shooterId) }
        if (pushable.isEmpty()) return

        val mapped = pushable.mapNotNull { sc ->
            val hubShooter = map.shooterLocalToHub[sc.shooterId] ?: return@mapNotNull null
            val hubGong    = map.gongLocalToHub[sc.gongId] ?: return@mapNotNull null
            Triple(sc, hubShooter, hubGong)
        }
        // Empty here means no pending score for a mapped shooter also has a mapped gong; the whole
        // batch is skipped and logged, and the rows stay pending.
        if (mapped.isEmpty()) {
            Log.w("HubSync",
                "Skipping ${pushable.size} scores for match $matchId" +
                    ": no cloud_id map (is it an imported hub match?)")
            return
        }

        val payload = buildJsonObject {
            put("scores", JsonArray(mapped.map { (sc, hubShooter, hubGong) ->
                buildJsonObject {
                    put("shooterId", hubShooter)
                    put("gongId", hubGong)
                    put("isHit", sc.isHit)
                    put("deviceId", sc.deviceId ?: deviceId)
                    put("recordedAt", sc.recordedAt)
                }
            }))
        }

        try {
            val response = httpClient.post {
                url("$hubUrl/api/sync/scores")
                contentType(ContentType.Application.Json)
                setBody(payload.toString())
            }

            if (response.status.isSuccess()) {
                // Only rows that had both hub ids are marked; scores without a gong mapping remain
                // pending.
                db.getScoreDao().markHubSynced(mapped.map { it.first.id })
                Log.d("HubSync", "Pushed ${mapped.size} scores to hub")
            } else {
                Log.w("HubSync", "Push scores rejected: ${response.status}")
            }
        } catch (e: Exception) {
            Log.w("HubSync", "Push scores failed: ${e.message}")
        }
    }

    /**
     * Sends every stored side-bet row of the match on each run, not only changed ones, because no
     * local row is marked after sending; a rejected or failed post changes nothing locally.
     */
    suspend fun pushSideBets(db: AppDatabase, hubUrl: String, match: Match, map: IdMap) {
        val rows = db.getMatchDao().sideBetsForMatch(match.id)
        if (rows.isEmpty()) return
        val hubMatchId = match.hubRemoteMatchId ?: return

        val pushable = rows.filter { map.shooterLocalToHub.containsKey(it.shooterId) }
        if (pushable.isEmpty()) return

        val payload = buildJsonObject {
            put("shooters", JsonArray(pushable.mapNotNull { row ->
                val hubShooter = map.shooterLocalToHub[row.shooterId] ?: return@mapNotNull null
                buildJsonObject {
                    put("matchId", hubMatchId)
                    put("shooterId", hubShooter)
                    // A stored side-bet row means the shooter is in the pot
                    put("inPot", true)
                    // updatedAt is sent unchanged; it is the value pullSideBets compares with its
                    // strict newer-than test.
                    put("updatedAt", row.updatedAt)
                }
            }))
        }

        try {
            val response = httpClient.post {
                url("$hubUrl/api/sync/side-bet")
                contentType(ContentType.Application.Json)
                setBody(payload.toString())
            }

            if (response.status.isSuccess()) {
                Log.d("HubSync", "Pushed ${pushable.size} side-bet rows to hub")
            } else {
                Log.w("HubSync", "Push side-bet rejected: ${response.status}")
            }
        } catch (e: Exception) {
            Log.w("HubSync", "Push side-bet failed: ${e.message}")
        }
    }

    /**
     * Follows the pushScores pattern with target sets in place of gongs. Rows need both a shooter
     * and a target-set mapping, and a batch with no fully mapped rows returns without logging.
     */
    suspend fun pushStageTimes(db: AppDatabase, hubUrl: String, matchId: Long, map: IdMap) {
        val unsynced = db.getStageTimeDao().unsynced()
        if (unsynced.isEmpty()) return

        val pushable = unsynced.filter { map.shooterLocalToHub.containsKey(it.shooterId) }
        if (pushable.isEmpty()) return

        val mapped = pushable.mapNotNull { st ->
            val hubShooter = map.shooterLocalToHub[st.shooterId] ?: return@mapNotNull null
            val hubStage   = map.targetSetLocalToHub[st.targetSetId] ?: return@mapNotNull null
            Triple(st, hubShooter, hubStage)
        }
        if (mapped.isEmpty()) return

        val payload = buildJsonObject {
            put("stageTimes", JsonArray(mapped.map { (st, hubShooter, hubStage) ->
                buildJsonObject {
                    put("shooterId", hubShooter)
                    put("targetSetId", hubStage)
                    put("timeSeconds", st.timeSeconds)
                    put("deviceId", st.deviceId ?: deviceId)
                    put("recordedAt", st.recordedAt)
                }
            }))
        }

        try {
            val response = httpClient.post {
                url("$hubUrl/api/sync/stage-times")
                contentType(ContentType.Application.Json)
                setBody(payload.toString())
            }

            if (response.status.isSuccess()) {
                // Only the fully mapped rows are marked; the rest remain pending, and
                // pullStageTimes keeps protecting them from hub overwrites.
                db.getStageTimeDao().markHubSynced(mapped.map { it.first.id })
                Log.d("HubSync", "Pushed ${mapped.size} stage times to hub")
            }
        } catch (e: Exception) {
            Log.w("HubSync", "Push stage times failed: ${e.message}")
        }
    }

    // -------------------------------------------------------------------
    // ID mapping
    // -------------------------------------------------------------------

    /** Maps local ids to hub ids and back for the shooters, gongs and target sets of a match. */
    suspend fun buildIdMappings(db: AppDatabase, matchId: Long): IdMap {
        // Only entities with a cloudId enter the maps. Entities without one are absent, so their
        // pending rows are not pushed and hub rows that point at them are dropped on pull.
        val shooterLtoH = mutableMapOf<Long, Long>()
        val shooterHtoL = mutableMapOf<Long, Long>()

        val allShooters = db.getShooterDao().shootersForMatch(matchId)

        allShooters.forEach { shooter ->
            val hub = shooter.cloudId ?: return@forEach
            shooterLtoH[shooter.id] = hub
            shooterHtoL[hub] = shooter.id
        }

        val gongLtoH = mutableMapOf<Long, Long>()
        val gongHtoL = mutableMapOf<Long, Long>()
        val gongs = db.getGongDao().gongsForMatch(matchId)
        gongs.forEach { gong ->
            val hub = gong.cloudId ?: return@forEach
            gongLtoH[gong.id] = hub
            gongHtoL[hub] = gong.id
        }

        val tsLtoH = mutableMapOf<Long, Long>()
        val tsHtoL = mutableMapOf<Long, Long>()
        val targetSets = db.getTargetSetDao().targetSetsForMatch(matchId)
        targetSets.forEach { ts ->
            val hub = ts.cloudId ?: return@forEach
            tsLtoH[ts.id] = hub
            tsHtoL[hub] = ts.id
        }

        // Argument order must follow IdMap's constructor: shooter, gong, then target-set pairs,
        // each giving local to hub before hub to local.
        return IdMap(shooterLtoH, shooterHtoL, gongLtoH, gongHtoL, tsLtoH, tsHtoL)
    }

    /** Maps local ELR target ids to hub ids (their cloud_id) for the ELR targets of a match. */
    suspend fun elrTargetIdMap(db: AppDatabase, matchId: Long): Map<Long, Long> =
        db.getElrDao().getStagesByMatch(matchId).flatMap { db.getElrDao().getTargetsByStage(it.id) }
            .mapNotNull { target -> target.cloudId?.let { target.id to it } }.toMap()

    // -------------------------------------------------------------------
    // IP rediscovery — re-mDNS-scan when a hub has moved
    // -------------------------------------------------------------------

    /**
     * Re-run mDNS discovery to find the hub for a stale match. Filters out the
     * previously-known IP and probes each reachable candidate with [matchNameMatches]
     * (or [hasMatchNamed] when the match has no hub id); on a match, persists the
     * new IP and returns the hub URL. Best effort.
     */
    suspend fun discoverHubAddress(db: AppDatabase, match: Match): String? {
        // Without a stored IP there is no stale address to compare against, so rediscovery is not
        // attempted.
        val stale = match.hubServerIp ?: return null
        Log.i("HubSync", "Hub unreachable at $stale; scanning LAN for RangeMaster (${match.name})")
        val candidates = try {
            MdnsScanner.scan(CydaNixApp.instance)
        } catch (e: Exception) {
            Log.w("HubSync", "mDNS scan failed: ${e.message}")
            return null
        }

        // Candidates are probed in scan order, and the search stops at the first that passes; each
        // probe makes up to two HTTP requests.
        val matched = candidates.firstNotNullOfOrNull { host ->
            if (host == stale) return@firstNotNullOfOrNull null
            // Port 8080 matches the URL that runSync builds from a stored host.
            val availableUrl = "http://$host:8080"
            if (!isHubReachable(availableUrl))
                return@firstNotNullOfOrNull null
            val hubMatchId = match.hubRemoteMatchId
            // With a known hub match id the name must match that exact match; otherwise the name
            // must be unique on the candidate hub.
            val matches = if (hubMatchId != null) {
                matchNameMatches(availableUrl, hubMatchId, match.name)
            } else {
                hasMatchNamed(availableUrl, match.name)
            }
            if (matches) {
                Pair(availableUrl, host)
            } else {
                null
            }
        } ?: return null

        // Only the host is stored; runSync rebuilds the URL from it, so the next run goes straight
        // to the new address.
        db.getMatchDao().updateHubAddress(match.id, matched.second)
        Log.i("HubSync", "Updated hub IP for match ${match.id} -> ${matched.second}")
        return matched.first
    }

    // -------------------------------------------------------------------
    // Polling orchestration
    // -------------------------------------------------------------------

    suspend fun runSync() {
        val db = CydaNixApp.instance.database
        val matches = db.getMatchDao().incomplete()
        if (matches.isEmpty()) return
        // The start time is taken before any request, so hub rows recorded during this run fall
        // after the new bound and are fetched again next run rather than missed; the duplicate
        // checks in the pulls absorb the overlap.
        val syncStart = Instant.now().toString()
        // Reset at the start of each run; a failing score, ELR or stage-time pull for any match
        // sets it again.
        pullFailed = false
        matches.forEach { match ->
            val stored = match.hubServerIp ?: return@forEach
            var hubUrl = "http://$stored:8080"
            if (!isHubReachable(hubUrl)) {
                // If rediscovery finds nothing, this match is skipped for this run; otherwise the
                // rest of the iteration uses the newly found URL.
                hubUrl = discoverHubAddress(db, match) ?: return@forEach
            }
            // The id maps are built once per match and shared by all eight push and pull calls
            // below.
            val map = buildIdMappings(db, match.id)
            // Pushes run before pulls, so pending local rows reach the hub first; pullStageTimes
            // still guards rows whose push failed.
            pushScores(db, hubUrl, match.id, map)
            pushElrShots(db, hubUrl, match.id, map)
            pushStageTimes(db, hubUrl, match.id, map)
            pushSideBets(db, hubUrl, match, map)
            pullScores(db, hubUrl, match, map)
            pullElrShots(match, hubUrl, db, map)
            pullStageTimes(db, hubUrl, match, map)
            pullSideBets(db, hubUrl, match, map)
            // Written even when a pull failed in this iteration, because the pulls catch their own
            // errors.
            db.getMatchDao().updateLastHubPullAt(match.id, Instant.now().toString())
        }
        // sinceTimestamp is shared across matches, so a failed pull for one match keeps the old
        // bound for all of them. For example, a run starting at time T with one failing score pull
        // leaves the bound unchanged, and every match re-pulls from it next run.
        if (!pullFailed) sinceTimestamp = syncStart
    }

    companion object {
        // Time between two runs of the hub loop (ServerService in HUB_CLIENT mode).
        const val POLL_MS = 10_000L
    }
}
