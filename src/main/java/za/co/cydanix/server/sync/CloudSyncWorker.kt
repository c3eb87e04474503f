/*
 * Synchronises the local Room database with a cloud server over HTTP and is scheduled through
 * WorkManager. doWork opens one Ktor client, collects the local matches that carry a server id,
 * builds shared id lookups, then runs the push steps (scores, stage times, ELR shots, PRS scores,
 * correction logs, side-bet toggles), then the pull steps (scores with roster, side-bet buy-ins),
 * and prunes old matches last. Push methods read rows flagged as unsynced, translate local ids to
 * server ids through a per-match snapshot, post JSON and flag rows as synced only on a 2xx reply.
 * Pull methods translate server ids back to local ids and upsert the rows. In every networked
 * step, a 401 reply ends that step early, and the companion object enqueues one-time and periodic
 * runs under fixed unique work names.
 */
package za.co.cydanix.server.sync

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import java.time.Instant
import java.time.LocalDate
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import unnamed.ElrShot
import unnamed.Gong
import unnamed.Match
import unnamed.MatchRow
import unnamed.PendingStageTime
import unnamed.ScoreEntity
import unnamed.ScoredShot
import unnamed.Shooter
import unnamed.SettingsKeys
import unnamed.SideBetBuyIn
import unnamed.StageTimeEntity
import unnamed.SyncSnapshot
import unnamed.asIntOrNull
import unnamed.asLongOrNull
import unnamed.asPrimitive
import unnamed.jsonArrayOrNull
import unnamed.jsonObjectOrNull
import unnamed.lookup
import za.co.cydanix.CydaNixApp
import za.co.cydanix.R
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.model.SquadEntry

/**
 * WorkManager worker that syncs local Room data to the cloud database.
 */
class CloudSyncWorker(
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Entry point for WorkManager. The worker's own return value decides whether WorkManager
     * retries the run, ends it successfully or fails it, based on runAttemptCount and on whether
     * any step failed.
     */
    override suspend fun doWork(): Result {
        // WorkManager starts runAttemptCount at zero, so the first run logs "attempt 1". Retries
        // are allowed for runs 0, 1 and 2, the runs below MAX_RUN_ATTEMPTS.
        val runAttempt = runAttemptCount
        val database = CydaNixApp.instance.database
        val token = CydaNixApp.instance.authManager.token
        // The URL passed in the work input takes priority over the stored setting. The built-in
        // host is used only when both are null.
        val baseUrl = inputData.getString(KEY_CLOUD_URL) ?: SettingsKeys.cloudUrl(applicationContext)
            ?: "https://app.scoring-cloud.example"

        // With no token the run reports success instead of retry, so a signed-out device does not
        // keep rescheduling the work.
        if (token == null) {
            android.util.Log.w("CloudSync", "No auth token — skipping cloud sync")
            return Result.success()
        }

        // The client is created only after the token check, so the early return leaves nothing
        // open. It is closed on both the normal path and the exception path below.
        val client = HttpClient(Android) {
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        }

        android.util.Log.d("CloudSync", "Starting cloud sync → $baseUrl (attempt ${runAttempt + 1})")

        // Only failures while building the lookups, or anything thrown outside runStep, reach the
        // outer catch. Step failures are absorbed by runStep.
        return try {
            // Local matches that carry a server id
            val linkedMatches = database.getMatchDao().getAllMatches()
                .filter { it.cloudId != null }

            // Completed matches older than 14 days are left out of the pull steps
            val matchesToSync = dropStaleCompleted(linkedMatches)

            // Local match id → server id
            val serverIdsByMatchId = linkedMatches.associate { it.id to it.cloudId!! }

            // Maps each shooter id to the local match it belongs to. The push steps use it to
            // group pending rows by match.
            val matchIdMap = buildMatchIndex(database, linkedMatches)

            // Set when any step fails; the run is then retried
            var anyFailure = false
            // Catches any Exception from the step, records it in anyFailure and logs it, so the
            // remaining steps still run. A step that returns normally counts as passed even if it
            // only logged an HTTP error.
            suspend fun runStep(name: String, step: suspend () -> Unit) {
                try {
                    step()
                } catch (e: Exception) {
                    anyFailure = true
                    android.util.Log.e(
                        "CloudSync",
                        "Sync step '$name' failed: ${e::class.simpleName}: ${e.message}"
                    )
                }
            }

            // Steps run in a fixed order: local changes are pushed first, server changes are
            // pulled afterwards, and pruning runs last.
            runStep("scores") { syncScores(database, client, baseUrl, token, linkedMatches, serverIdsByMatchId, matchIdMap) }

            runStep("stageTimes") { syncStageTimes(database, client, baseUrl, token, serverIdsByMatchId, matchIdMap) }

            runStep("elrShots") { syncElrShots(database, client, baseUrl, token, serverIdsByMatchId, matchIdMap) }

            // The shooter-to-match map is passed here as syncPrsScores' shooterIdMap, which it
            // uses to group scores by match.
            runStep("prsScores") { syncPrsScores(database, client, baseUrl, token, linkedMatches, matchIdMap) }

            runStep("correctionLogs") { syncCorrectionLogs(database, client, baseUrl, token, serverIdsByMatchId) }
            runStep("sideBetShooters") { syncSideBetToggles(database, client, baseUrl, token, serverIdsByMatchId) }

            // The pull steps receive matchesToSync, so completed matches past the 14-day cutoff
            // are not pulled again, while the push steps above still cover every linked match.
            runStep("pullScores") { pullScores(database, client, baseUrl, token, matchesToSync) }
            runStep("pullSideBetShooters") { pullSideBetBuyIns(database, client, baseUrl, token, matchesToSync) }

            // Pruning runs after all pushes, so rows flagged as synced during this run are already
            // flagged when the prune counts leftover data.
            runStep("prune") { pruneOldMatches(database) }

            client.close()

            // If a step failed, the run is retried while attempts remain. Once the limit is
            // reached it returns success rather than failure. Example: runAttempt 3 with a failed
            // step gives success.
            if (anyFailure) {
                android.util.Log.w("CloudSync", "Cloud sync finished with at least one failed step — will retry")
                if (runAttempt < MAX_RUN_ATTEMPTS) Result.retry() else Result.success()
            } else {
                android.util.Log.d("CloudSync", "Cloud sync completed successfully")
                Result.success()
            }
        } catch (e: Exception) {
            // Failure outside the per-step guards
            android.util.Log.e("CloudSync", "Cloud sync failed: ${e::class.simpleName}: ${e.message}", e)
            client.close()
            // Unlike the step-failure path, an unguarded error ends in failure once the attempts
            // are used up.
            if (runAttempt < MAX_RUN_ATTEMPTS) Result.retry() else Result.failure()
        }
    }

    // Keeps every match except completed ones dated before the 14-day cutoff (or undated)
    private fun dropStaleCompleted(matches: List<Match>): List<Match> {
        // LocalDate.toString gives ISO yyyy-MM-dd, so the string comparison below follows calendar
        // order only if match.date uses the same format.
        val cutoff = LocalDate.now().minusDays(14).toString()
        return matches.filter { match ->
            val completed = match.status == "completed"
            val date = match.date
            // A completed match with a null date is treated as not recent and dropped. A match
            // that is not completed is always kept, whatever its date.
            val recent = date != null && date >= cutoff
            !completed || recent
        }
    }

    /**
     * Builds the local-to-cloud id maps for one match from its shooters, squads, target sets,
     * gongs and ELR targets. Each push step calls it once per match.
     */
    suspend fun collectSyncSnapshot(
        db: AppDatabase, matchId: Long
    ): SyncSnapshot {
        val shooters = db.shooterDao().getByMatch(matchId)
        val squads = db.squadDao().getMatchSquads(matchId)
        val targetSets = db.targetSetDao().getByMatch(matchId)
        val gongs = db.gongDao().getByMatch(matchId)
        // ELR target id -> cloud id, across all ELR stages of the match
        val elrTargetIds = HashMap<Long, Long>()
        // Issues one query for the match's ELR stages and one target query per stage.
        for (stage in db.elrDao().getElrStages(matchId)) {
            for (target in db.elrDao().getElrTargets(stage.id)) {
                target.cloudId?.let { elrTargetIds[target.id] = it }
            }
        }
        // Local id -> cloud id; rows without a cloud id are left out.
        return SyncSnapshot(
            shooterRemote = shooters.mapNotNull { s -> s.cloudId?.let { s.id to it } }.toMap(),
            squadIdByShooter = shooters.associate { it.id to it.squadId },
            cloudSquadIds = squads.mapNotNull { s -> s.cloudId?.let { s.id to it } }.toMap(),
            targetSets = targetSets.mapNotNull { t -> t.cloudId?.let { t.id to it } }.toMap(),
            gongRemote = gongs.mapNotNull { g -> g.cloudId?.let { g.id to it } }.toMap(),
            stageIdByTarget = gongs.associate { it.id to it.targetSetId },
            gongNumberByTarget = gongs.associate { it.id to it.number },
            elrTargetIds = elrTargetIds,
        )
    }

    /**
     * The initial capacity assumes about 80 shooters per match and only avoids rehashing. If the
     * same shooter id appears under two matches, the later match in the list wins.
     */
    suspend fun buildMatchIndex(
        db: AppDatabase, activeMatches: List<Match>
    ): HashMap<Long, Long> {
        // Shooter id -> id of the match it belongs to
        val matchIdByEntryId = HashMap<Long, Long>(activeMatches.size * 80)
        for (match in activeMatches) {
            for (entry in db.shooterDao().getByMatch(match.id)) {
                matchIdByEntryId[entry.id] = match.id
            }
        }
        return matchIdByEntryId
    }

    /**
     * Deletes local matches that are linked to the cloud and dated at least seven days back,
     * provided they hold no remaining scores, stage times or ELR entries.
     */
    suspend fun pruneOldMatches(db: AppDatabase) {
        // Synced matches dated on or before this day are candidates for pruning
        val cutoff = LocalDate.now().minusDays(7).toString()
        val oldMatches = db.matchDao().getAllMatches().filter { match ->
            match.cloudId != null && match.date != null && match.date <= cutoff
        }
        // Returns early so no count queries run when there are no candidates.
        if (oldMatches.isEmpty()) return

        for (match in oldMatches) {
            // Three separate counts are taken per candidate. A single non-zero count is enough to
            // keep the match.
            val scoreCount = db.scoreDao().getScoreCount(match.id)
            val timeCount = db.stageTimeDao().getStageTimeCount(match.id)
            val elrCount = db.elrDao().getElrEntryCount(match.id)
            // Only delete once nothing local is left unsynced
            if (scoreCount + timeCount + elrCount == 0) {
                db.matchDao().deleteById(match.id)
                Log.i(TAG, "Pruned old match '${match.name}' (id=${match.id}, date=${match.date})")
            } else {
                Log.d(TAG, "Skipping prune for '${match.name}': $scoreCount scores, $timeCount times, $elrCount ELR still unsynced")
            }
        }
    }

    // Stores remote ELR shots locally, mapping remote shooter/target ids to local ones.
    suspend fun syncElrShots(
        database: AppDatabase,
        data: JsonObject,
        shooterIdMap: Map<Long, Long>,
        targetIdMap: Map<Long, Long>,
        ownDeviceId: String,
    ) {
        // This overload merges pulled ELR shots, whereas the overload taking an HttpClient pushes
        // them. The method returns without changes when the payload has no elr_shots array.
        val remoteShots = data["elr_shots"].jsonArrayOrNull ?: return
        remoteShots.forEach { el ->
            val obj = el.jsonObjectOrNull ?: return@forEach
            // A JSON null is itself a JsonPrimitive whose content is the text "null", so it is
            // mapped to Kotlin null explicitly before the comparison.
            val sourceDeviceId = obj["device_id"]?.asPrimitive?.let { if (it is JsonNull) null else it.content }
            // Shots recorded on this device are already present locally.
            if (sourceDeviceId != null && sourceDeviceId == ownDeviceId) return@forEach

            // Rows missing a shooter or target id, or whose ids lookup cannot resolve through the
            // maps, are skipped silently.
            val remoteShooterId = obj["shooter_id"]?.asPrimitive?.asLongOrNull ?: return@forEach
            val remoteTargetId = obj["elr_target_id"]?.asPrimitive?.asLongOrNull ?: return@forEach
            val localShooterId = lookup(remoteShooterId, shooterIdMap) ?: return@forEach
            val localTargetId = lookup(remoteTargetId, targetIdMap) ?: return@forEach
            val shotNumber = obj["shot_number"]?.asPrimitive?.asIntOrNull ?: return@forEach
            // Impact number is optional and may stay null, unlike shot number and result, which
            // are required.
            val impactNumber = obj["impact_number"]?.asPrimitive?.asIntOrNull
            val result = obj["result"]?.asPrimitive?.let { if (it is JsonNull) null else it.content } ?: return@forEach
            val recordedAt = obj["recorded_at"]?.asPrimitive?.let { if (it is JsonNull) null else it.content }
            // A missing, null or non-numeric points value becomes 0.0 instead of skipping the row.
            val pointsAwarded = obj["points_awarded"]?.asPrimitive?.content?.toDoubleOrNull() ?: 0.0

            // An existing row is matched on shooter, target and shot number. Reusing its id makes
            // the upsert replace that row rather than add a duplicate.
            val existing = database.getDivisionDao().findShots(localShooterId, localTargetId)
                .firstOrNull { it.shotNumber == shotNumber }
            // syncedAt and cloudSynced keep their existing values. A new row gets the current
            // instant and true.
            val local = ElrShot(
                id = existing?.id ?: 0L,
                shooterId = localShooterId,
                elrTargetId = localTargetId,
                shotNumber = shotNumber,
                impactNumber = impactNumber,
                result = result,
                pointsAwarded = pointsAwarded,
                deviceId = sourceDeviceId,
                recordedAt = recordedAt,
                syncedAt = existing?.syncedAt ?: Instant.now().toString(),
                cloudSynced = existing?.cloudSynced ?: true,
            )

            database.getDivisionDao().upsertShot(local)
        }
    }

    // Stores remote PRS shots locally, resolving the local score id per stage and shot number.
    suspend fun syncPrsShots(
        database: AppDatabase,
        data: JsonObject,
        shooterIdMap: Map<Long, Long>,
        stageIdMap: Map<Long, Long>,
        scoreIdMap: Map<Long, Map<Int, Long>>,
        ownDeviceId: String,
    ) {
        // Merges pulled PRS shots into score rows. The stage key is a local target set id and the
        // shot number selects a local gong id inside it.
        val remoteShots = data["prs_shots"].jsonArrayOrNull ?: return
        remoteShots.forEach { el ->
            val obj = el.jsonObjectOrNull ?: return@forEach
            val sourceDeviceId = obj["device_id"]?.asPrimitive?.let { if (it is JsonNull) null else it.content }
            // Shots recorded on this device are already present locally.
            if (sourceDeviceId != null && sourceDeviceId == ownDeviceId) return@forEach

            val remoteShooterId = obj["shooter_id"]?.asPrimitive?.asLongOrNull ?: return@forEach
            val remoteStageId = obj["stage_id"]?.asPrimitive?.asLongOrNull ?: return@forEach
            val localShooterId = lookup(remoteShooterId, shooterIdMap) ?: return@forEach
            val localStageId = lookup(remoteStageId, stageIdMap) ?: return@forEach
            // Shot number is required because it is the key into the per-stage map further down.
            val shotNumber = obj["shot_number"]?.asPrimitive?.asIntOrNull ?: return@forEach

            // Only a result equal to "hit" becomes a hit. Any other non-null text is stored as a
            // miss.
            val result = obj["result"]?.asPrimitive?.let { if (it is JsonNull) null else it.content } ?: return@forEach
            val recordedAt = obj["recorded_at"]?.asPrimitive?.let { if (it is JsonNull) null else it.content }

            // Example: with stageIdMap resolving to local stage 12 and shot number 3, the score id
            // is scoreIdMap[12][3]. A missing stage or shot number skips the row.
            val stageScoreIds = lookup(localStageId, scoreIdMap) ?: return@forEach
            val scoreId = stageScoreIds[shotNumber] ?: return@forEach

            // The row returned here supplies the id and the hub flag for the upsert. When it is
            // null the id is 0 and the flag false.
            val existing = database.getStageTimeDao().deleteBetween(localShooterId, scoreId)
            // Positional ScoreEntity arguments: the hit flag comes from the result text, and the
            // device id and recorded time come from the server row.
            val record = ScoreEntity(
                existing?.id ?: 0L,
                localShooterId,
                scoreId,
                result == "hit",
                sourceDeviceId,
                recordedAt,
                null,
                true,
                existing?.hubSynced ?: false,
                64,
            )

            database.getStageTimeDao().upsertScore(record)
        }
    }

    // Copies the payload's squads and shooters into the local database, matching rows by cloud id.
    suspend fun syncRoster(
        db: AppDatabase,
        payload: JsonObject,
        center: Match,
    ) {
        // Squads are matched by cloud id. The map is seeded from squads already stored for this
        // match, and new ones are added as they are inserted, so shooters in the same payload can
        // resolve them.
        val matchLocalId = center.id
        val cloudSquadId = mutableMapOf<Long, Long>()
        db.getSquadDao().getMatchSquads(matchLocalId).forEach { squad ->
            squad.cloudId?.let { cloudSquadId[it] = squad.id }
        }

        (payload["squads"] as? JsonArray)?.forEach { el ->
            val squad = el as? JsonObject ?: return@forEach
            val cloudId = squad["id"]?.jsonPrimitive?.longOrNull ?: return@forEach
            // Squads already present locally are left unchanged. Only unseen cloud ids are
            // inserted.
            if (cloudId in cloudSquadId) return@forEach
            // The insert call's return value is stored as the new local squad id for the shooter
            // lookups below.
            val localSquadId = db.getTargetSetDao().insert(
                SquadEntry(
                    matchId = matchLocalId,
                    name = squad["name"]?.jsonPrimitive?.contentOrNull ?: "",
                    sortOrder = squad["sort_order"]?.jsonPrimitive?.intOrNull ?: 0,
                    cloudId = cloudId,
                )
            )
            cloudSquadId[cloudId] = localSquadId
        }

        // Division is resolved by name. An unknown name gives null, which leaves a new shooter
        // without a division and keeps the existing division on update.
        val divisionNameToId = db.getElrDao().getByMatch(matchLocalId).associate { it.name to it.id }
        // Without a shooters array the method returns after the squads have been handled.
        val shooters = payload["shooters"] as? JsonArray ?: return

        shooters.forEach { el ->
            val shooterObj = el as? JsonObject ?: return@forEach
            val cloudId = shooterObj["id"]?.jsonPrimitive?.longOrNull ?: return@forEach
            // A shooter without a squad id, or whose squad is not known locally, is skipped and
            // never inserted.
            val cloudSquad = shooterObj["squad_id"]?.jsonPrimitive?.longOrNull ?: return@forEach
            val squadId = cloudSquadId[cloudSquad] ?: return@forEach
            val name = shooterObj["name"]?.jsonPrimitive?.contentOrNull ?: ""
            val bibNumber = shooterObj["bib_number"]?.jsonPrimitive?.contentOrNull
            val sortOrder = shooterObj["sort_order"]?.jsonPrimitive?.intOrNull ?: 0
            val divisionName = shooterObj["division"]?.jsonPrimitive?.contentOrNull
            val team = shooterObj["team"]?.jsonPrimitive?.contentOrNull
            val status = shooterObj["status"]?.jsonPrimitive?.contentOrNull ?: "active"
            val isCoached = shooterObj["is_coached"]?.jsonPrimitive?.booleanOrNull
            val gongPosition = shooterObj["gong_position"]?.jsonPrimitive?.intOrNull
            val sharedRifleKey = shooterObj["shared_rifle_key"]?.jsonPrimitive?.contentOrNull
            val alrhaClass = shooterObj["alrha_class"]?.jsonPrimitive?.contentOrNull
            val divisionId = divisionName?.let { divisionNameToId[it] }
            // The existing shooter is looked up by local match id and cloud id, so the same cloud
            // shooter is updated rather than duplicated.
            val existing = db.getShooterDao().findByMatchAndId(matchLocalId, cloudId)
            // New shooters default isCoached to false when the payload omits it.
            if (existing == null) {
                db.getShooterDao().insert(
                    Shooter(
                        divisionId = divisionId,
                        name = name,
                        bibNumber = bibNumber,
                        sortOrder = sortOrder,
                        team = team,
                        status = status,
                        isCoached = isCoached ?: false,
                        gongPosition = gongPosition,
                        sharedRifleKey = sharedRifleKey,
                        alrhaClass = alrhaClass,
                        squadId = squadId,
                        cloudId = cloudId,
                    )
                )
            } else {
                // Name, bib number, sort order, status and squad always take the payload values,
                // so a missing bib becomes null. The nullable optional fields fall back to the
                // stored values.
                db.getShooterDao().update(
                    existing.copy(
                        divisionId = divisionId ?: existing.divisionId,
                        name = name,
                        bibNumber = bibNumber,
                        sortOrder = sortOrder,
                        team = team ?: existing.team,
                        status = status,
                        isCoached = isCoached ?: existing.isCoached,
                        gongPosition = gongPosition ?: existing.gongPosition,
                        sharedRifleKey = sharedRifleKey ?: existing.sharedRifleKey,
                        alrhaClass = alrhaClass ?: existing.alrhaClass,
                        squadId = squadId,
                    )
                )
            }
        }
    }

    // Fetches the scores of each linked match since its last sync, applies the side bet and
    // royal flush toggles, then merges roster, scores, stage times, ELR and PRS shots locally.
    suspend fun pullScores(
        database: AppDatabase,
        client: HttpClient,
        baseUrl: String,
        token: String,
        matches: List<Match>,
    ) {
        // Returns before reading the device id when there is nothing to pull.
        if (matches.isEmpty()) return
        // The device id is compared with each row's device_id so that rows this device wrote are
        // not merged back.
        val deviceId = Settings.Secure.getString(context.contentResolver, "android_id")
        for (match in matches) {
            val cloudId = match.cloudId ?: continue
            // A match that has never been pulled asks for everything since the Unix epoch.
            val since = match.lastCloudPullAt ?: "1970-01-01T00:00:00Z"
            val response = client.get("$baseUrl/api/matches/$cloudId/scores/sync") {
                parameter("since", since)
                bearerAuth(token)
            }
            // A 401 stops the pull for all remaining matches. Any other non-2xx reply skips only
            // this match.
            if (response.status == HttpStatusCode.Unauthorized) {
                Log.w(TAG, "Auth token rejected (401) — skipping pull")
                return
            }
            if (!response.status.isSuccess()) continue

            val json = Json.parseToJsonElement(response.bodyAsText()).jsonObjectOrNull ?: continue
            // A reply without server_time is skipped entirely, so nothing is merged and the pull
            // time is not advanced.
            val serverTime = json["server_time"]?.jsonPrimitive?.contentOrNull ?: continue

            val sideBetEnabled = json["side_bet_enabled"]?.jsonPrimitive?.booleanOrNull
            val royalFlushEnabled = json["royal_flush_enabled"]?.jsonPrimitive?.booleanOrNull
            // The toggles are written only when the reply has both flags and at least one differs
            // from the stored match.
            if (sideBetEnabled != null && royalFlushEnabled != null &&
                (sideBetEnabled != match.sideBetEnabled || royalFlushEnabled != match.royalFlushEnabled)
            ) {
                database.matchDao().updateBetToggles(match.id, sideBetEnabled, royalFlushEnabled)
            }

            // The roster is merged first so that newly inserted shooters appear in the
            // cloud-to-local shooter map built next.
            syncRoster(database, json, match)

            // Cloud id -> local id lookups for this match
            val shooterIds = database.shooterDao().getByMatch(match.id)
                .mapNotNull { shooter -> shooter.cloudId?.let { it to shooter.id } }
                .toMap()
            val gongIds = database.gongDao().getByMatch(match.id)
                .mapNotNull { gong -> gong.cloudId?.let { it to gong.id } }
                .toMap()
            val targetSetIds = database.targetSetDao().getByMatch(match.id)
                .mapNotNull { targetSet -> targetSet.cloudId?.let { it to targetSet.id } }
                .toMap()

            val elrTargetIds = LinkedHashMap<Long, Long>()
            for (stage in database.elrDao().getStagesByMatch(match.id)) {
                for (target in database.elrDao().getTargetsByStage(stage.id)) {
                    target.cloudId?.let { elrTargetIds[it] = target.id }
                }
            }

            // Local target set id -> (gong number -> local gong id)
            val gongsByTargetSet = LinkedHashMap<Long, Map<Int, Long>>()
            // Only target sets with a cloud id are iterated, because the map holds only those. The
            // map feeds syncPrsShots as stage id, then gong number, then gong id.
            for ((_, targetSetId) in targetSetIds) {
                gongsByTargetSet[targetSetId] = database.gongDao().getByTargetSet(targetSetId)
                    .associate { it.number to it.id }
            }

            // Each merge below skips rows carrying this device's id and rows it cannot resolve.
            syncScores(database, json, shooterIds, gongIds, deviceId)
            syncStageTimes(database, json, shooterIds, targetSetIds, deviceId)
            syncElrShots(database, json, shooterIds, elrTargetIds, deviceId)
            syncPrsShots(database, json, shooterIds, targetSetIds, gongsByTargetSet, deviceId)

            // The server's clock is saved only after all merges succeed, so an exception above
            // leaves the previous value in place for the next attempt.
            database.matchDao().updateLastSyncedAt(match.id, serverTime)
            Log.d(TAG, "Pulled scores for match $cloudId (since=$since)")
        }
    }

    /**
     * Pulls the side-bet buy-ins of every match that has a remote id and mirrors the
     * shooters marked "in_pot" into the local side-bet table.
     */
    public suspend fun pullSideBetBuyIns(
        database: AppDatabase,
        client: HttpClient,
        baseUrl: String,
        token: String,
        matches: List<Match>,
    ) {
        // Unlike pullScores, a network exception here is caught per match, so one unreachable
        // request does not end the step or mark the run as failed.
        for (match in matches) {
            val remoteId = match.cloudId ?: continue

            val response =
                try {
                    client.get("$baseUrl/api/matches/$remoteId/side-bet/buy-ins") {
                        bearerAuth(token)
                    }
                } catch (e: Exception) {
                    Log.w("CloudSync", "Side-bet pull failed (network) for $remoteId: ${e.message}")
                    continue
                }

            if (response.status == HttpStatusCode.Unauthorized) {
                Log.w("CloudSync", "Auth token rejected (401) \u2014 skipping side-bet pull")
                return
            }
            if (!response.status.isSuccess()) continue

            // An unparseable body propagates as an exception. A body that is not an object, or
            // that lacks a shooters array, skips the match.
            val root = Json.parseToJsonElement(response.bodyAsText()) as? JsonObject ?: continue
            val shooters = root["shooters"] as? JsonArray ?: continue
            val enabled = root["enabled"]?.jsonPrimitive?.booleanOrNull ?: false
            // When side bets are off or the flag is missing, local buy-ins for the match are left
            // as they are.
            if (!enabled) continue

            // Remote shooter id -> local shooter id
            val remoteToLocal =
                database
                    .matchShooterDao()
                    .getShooters(match.id)
                    .mapNotNull { shooter -> shooter.cloudId?.let { it.toLong() to shooter.id } }
                    .toMap()

            // Buy-ins listed here are never added or removed by the pull
            val lockedShooterIds =
                database
                    .sideBetDao()
                    .getLockedBuyIns(match.id)
                    .map { it.shooterId }
                    .toSet()

            // Holds the local shooters who are in the pot remotely, are mapped locally and are not
            // locked.
            val wantedShooterIds = LinkedHashSet<Long>()
            for (element in shooters) {
                val shooter = element as? JsonObject ?: continue
                val shooterRemoteId = shooter["id"]?.jsonPrimitive?.longOrNull ?: continue
                val inPot = shooter["in_pot"]?.jsonPrimitive?.booleanOrNull ?: false
                val localId = remoteToLocal[shooterRemoteId] ?: continue
                if (localId !in lockedShooterIds && inPot) {
                    wantedShooterIds.add(localId)
                }
            }

            val existing = database.sideBetDao().getBuyIns(match.id)
            val now = System.currentTimeMillis()
            // Example: existing buy-ins {A, B}, locked {B}, remote in-pot {B, C} gives wanted {C}.
            // A is deleted, B is untouched and C is inserted below.
            for (buyIn in existing) {
                if (buyIn.shooterId !in lockedShooterIds && buyIn.shooterId !in wantedShooterIds) {
                    database.sideBetDao().deleteBuyIn(match.id, buyIn.shooterId)
                }
            }

            // Built from the list read before the deletes, but deleted shooters are never in the
            // wanted set, so they are not refreshed.
            val existingShooterIds = existing.map { it.shooterId }.toSet()
            for (shooterId in wantedShooterIds) {
                if (shooterId !in existingShooterIds) {
                    // The same timestamp is used for both time arguments of a new buy-in.
                    database.sideBetDao().insertBuyIn(SideBetBuyIn(match.id, shooterId, now, now, 1))
                } else {
                    database.sideBetDao().refreshBuyIn(match.id, shooterId, now)
                }
            }
        }
    }

    /**
     * Applies stage times received from the cloud into the local database, resolving each row's
     * hub-side shooter_id and target_set_id back to the local entity IDs via [shooterLocalByHub]
     * and [targetLocalByHub].
     *
     * Rows whose hub IDs cannot be resolved locally, or whose fields are missing, are skipped.
     */
    suspend fun syncStageTimes(
        db: AppDatabase,
        data: JsonObject,
        shooterLocalByHub: Map<Long, Long>,
        targetLocalByHub: Map<Long, Long>,
        androidId: String
    ) {
        // Returns without changes when the payload has no stage_times array.
        val times = data["stage_times"].jsonArrayOrNull ?: return
        // Local times the cloud does not have yet (their push failed) stay; the next push sends them.
        val unsent = db.squadDao().getAllStageTimes().map { it.shooterId to it.targetSetId }.toSet()
        for (el in times) {
            val obj = el.jsonObjectOrNull ?: continue
            val deviceId = obj["device_id"]?.jsonPrimitive?.contentOrNull
            // Skip rows this device originated
            if (deviceId == androidId) continue

            val hubShooterId = obj["shooter_id"]?.jsonPrimitive?.longOrNull ?: continue
            val hubTargetSetId = obj["target_set_id"]?.jsonPrimitive?.longOrNull ?: continue

            val localShooterId = lookup(hubShooterId, shooterLocalByHub) ?: continue
            val localTargetSetId = lookup(hubTargetSetId, targetLocalByHub) ?: continue
            if ((localShooterId to localTargetSetId) in unsent) continue

            val timeSeconds = obj["time_seconds"]?.jsonPrimitive?.content
                ?.toDoubleOrNull() ?: continue
            val recordedAt = obj["recorded_at"]?.jsonPrimitive?.contentOrNull

            val dao = db.squadDao()
            // The range is flagged as synced before the new row is inserted.
            dao.markRangeSynced(localShooterId, localTargetSetId)
            db.squadDao().insertStage(
                StageTimeEntity(
                    shooterId = localShooterId,
                    targetSetId = localTargetSetId,
                    timeSeconds = timeSeconds,
                    deviceId = deviceId,
                    recordedAt = recordedAt,
                    cloudSynced = true
                )
            )
        }
    }

    /**
     * Applies scores received from the cloud, resolving hub IDs the same way as for stage times.
     * An existing row for the same shooter and gong keeps its id and hub-synced flag; rows this
     * device originated and rows that cannot be resolved are skipped.
     */
    suspend fun syncScores(
        db: AppDatabase,
        data: JsonObject,
        shooterLocalByHub: Map<Long, Long>,
        gongLocalByHub: Map<Long, Long>,
        androidId: String
    ) {
        // Returns without changes when the payload has no scores array.
        val scores = data["scores"].jsonArrayOrNull ?: return
        for (el in scores) {
            val obj = el.jsonObjectOrNull ?: continue
            val deviceId = obj["device_id"]?.jsonPrimitive?.contentOrNull
            if (deviceId == androidId) continue

            val hubShooterId = obj["shooter_id"]?.jsonPrimitive?.longOrNull ?: continue
            val hubGongId = obj["gong_id"]?.jsonPrimitive?.longOrNull ?: continue

            val localShooterId = lookup(hubShooterId, shooterLocalByHub) ?: continue
            val localGongId = lookup(hubGongId, gongLocalByHub) ?: continue

            // A missing or non-boolean is_hit skips the row instead of defaulting to a miss.
            val isHit = obj["is_hit"]?.jsonPrimitive?.booleanOrNull ?: continue
            val recordedAt = obj["recorded_at"]?.jsonPrimitive?.contentOrNull

            val dao = db.stageTimeDao()
            // An existing score for the same shooter and gong supplies the id, so the upsert
            // overwrites it.
            val existing = dao.getScoreBetween(localShooterId, localGongId)

            db.stageTimeDao().upsertScore(
                ScoreEntity(
                    existing?.id ?: 0L,
                    localShooterId,
                    localGongId,
                    isHit,
                    deviceId,
                    recordedAt,
                    null,
                    true,
                    existing?.hubSynced ?: false,
                    64,
                )
            )
        }
    }

    /**
     * Push unsynced correction logs to the cloud, grouped by match.
     * Uses a dedicated cloud_synced flag.
     */
    suspend fun syncCorrectionLogs(
        db: AppDatabase,
        client: HttpClient,
        baseUrl: String,
        token: String,
        matchIdMap: Map<Long, Long>
    ) {
        // Only logs still flagged as unsynced for the cloud are sent. The method returns before
        // any network call when there are none.
        val unsynced = db.correctionLogDao().getUnsyncedCloudLogs()
        if (unsynced.isEmpty()) return

        // Group by localMatchId so we can send them to the correct cloud match endpoint
        val groupedByMatch = unsynced.groupBy { it.matchId }

        for ((localMatchId, logs) in groupedByMatch) {
            // The map is keyed by local match id here, so logs of matches without a cloud id are
            // skipped and stay unsynced.
            val cloudMatchId = matchIdMap[localMatchId]
            if (cloudMatchId == null) {
                // Match was never synced to cloud — skip
                continue
            }

            // Fetch shooter and target set data for ID mapping
            val localShooters = db.shooterDao().getByMatch(localMatchId)
            // The !! cannot fail because the filter just above drops null cloud ids.
            val shooterIdMap = localShooters
                .filter { it.cloudId != null }
                .associate { it.id to it.cloudId!!.toLong() }

            val localTargetSets = db.targetSetDao().getByMatch(localMatchId)
            val targetSetIdMap = localTargetSets
                .filter { it.cloudId != null }
                .associate { it.id to it.cloudId!!.toLong() }

            // Shooter and target-set keys are added only when a cloud id exists. Otherwise the key
            // is left out of that log's object.
            val logsWithCloudIds = logs.map { log ->
                buildJsonObject {
                    put("cloudLocalId", JsonPrimitive(log.id))
                    log.shooterId.let { localId ->
                        shooterIdMap[localId]?.let { put("cloudShooterId", JsonPrimitive(it)) }
                    }
                    log.stageId.let { localId ->
                        targetSetIdMap[localId]?.let { put("cloudTargetSetId", JsonPrimitive(it)) }
                    }
                    put("details", JsonPrimitive(log.details))
                    put("correctionType", JsonPrimitive(log.action))
                    put("deviceId", JsonPrimitive(log.deviceId))
                    put("createdAtLocal", JsonPrimitive(log.performedAt))
                }
            }

            val requestBody = buildJsonObject {
                put("logs", JsonArray(logsWithCloudIds))
            }

            Log.d("CloudSync", "Pushing ${logs.size} correction logs for match $cloudMatchId")

            val response = client.post("$baseUrl/api/matches/$cloudMatchId/correction-logs") {
                contentType(ContentType.Application.Json)
                bearerAuth(token)
                setBody(requestBody)
            }

            // A 401 ends the step for all remaining matches. Any other non-2xx reply is only
            // logged, does not throw, and so does not trigger a retry of the run.
            if (response.status == HttpStatusCode.Unauthorized) {
                Log.w("CloudSync", "Auth token rejected (401) — skipping correction log sync")
                return
            }

            if (response.status.isSuccess()) {
                // Exactly the logs sent in this request are flagged, by their local ids.
                db.correctionLogDao().markCloudSynced(logs.map { it.id })
                Log.d("CloudSync", "Synced ${logs.size} correction logs for match $cloudMatchId")
            } else {
                val errorBody = try { response.bodyAsText() } catch (_: Exception) { "" }
                Log.e("CloudSync", "Correction log sync FAILED for match $cloudMatchId: HTTP ${response.status} → $errorBody")
            }
        }
    }

    /**
     * Pushes unsynced ELR shots, grouped by match through shooterMatchIds, which maps shooter id
     * to local match id.
     */
    suspend fun syncElrShots(
        db: AppDatabase,
        client: HttpClient,
        baseUrl: String,
        token: String,
        matchIdMap: Map<Long, Long>,
        shooterMatchIds: Map<Long, Long>,
    ) {
        val shots = db.elrShotDao().getUnsyncedShots()
        if (shots.isEmpty()) return

        // Group pending shots by the local match their shooter belongs to
        val shotsByMatch = shots
            .groupBy { shooterMatchIds[it.shooterId] }
            .filterKeys { it != null }
            .mapKeys { it.key!! }

        for ((localMatchId, matchShots) in shotsByMatch) {
            // Matches missing from matchIdMap, which maps local match id to cloud id, are skipped.
            val cloudMatchId = matchIdMap[localMatchId] ?: continue
            val lookup = collectSyncSnapshot(db, localMatchId)

            // Only shots whose shooter and target both have cloud ids can be pushed
            val resolved = matchShots.mapNotNull { shot ->
                val cloudShooterId = lookup.shooterRemote[shot.shooterId] ?: return@mapNotNull null
                val cloudTargetId = lookup.elrTargetIds[shot.elrTargetId] ?: return@mapNotNull null
                Triple(shot, cloudShooterId, cloudTargetId)
            }
            // If no shot in the match resolves, no request is sent for that match.
            if (resolved.isEmpty()) continue

            val deviceId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
            val now = Instant.now().toString()

            val body = buildJsonObject {
                val shotsJson = ArrayList<JsonElement>()
                for ((shot, cloudShooterId, cloudTargetId) in resolved) {
                    shotsJson.add(buildJsonObject {
                        put("shooter_id", cloudShooterId)
                        put("elr_target_id", cloudTargetId)
                        put("shot_number", shot.shotNumber)
                        put("result", shot.result)
                        // The row's own device id and time are kept when present. Otherwise this
                        // device's id and the current instant are sent.
                        put("device_id", shot.deviceId ?: deviceId)
                        put("recorded_at", shot.recordedAt ?: now)
                    })
                }
                put("shots", JsonArray(shotsJson))
            }

            Log.d(TAG, "Pushing ${resolved.size} ELR shots for match $cloudMatchId")
            val response = client.post("$baseUrl/api/matches/$cloudMatchId/elr-shots") {
                contentType(ContentType.Application.Json)
                bearerAuth(token)
                setBody(body)
            }
            Log.d(TAG, "ELR shot sync response: ${response.status}")

            if (response.status == HttpStatusCode.Unauthorized) {
                Log.w(TAG, "Auth token rejected (401) — skipping ELR shot sync")
                return
            }
            // Only the resolved shots are flagged. Unresolved ones stay pending, and a non-2xx
            // reply flags nothing and does not throw.
            if (response.status.isSuccess()) {
                db.elrShotDao().markSynced(resolved.map { it.first.id })
                Log.d(TAG, "Synced ${resolved.size}/${matchShots.size} ELR shots for match $cloudMatchId")
            }
        }
    }

    private suspend fun syncPrsScores(
        db: AppDatabase,
        client: HttpClient,
        serverUrl: String,
        token: String,
        matches: List<Match>,
        shooterIdMap: Map<Long, Long>,
    ) {
        // All unsynced scores are read, but only those belonging to PRS matches are pushed here.
        val allScores = db.getScoreDao().getUnsyncedScores()
        if (allScores.isEmpty()) return
        // Build local match ID → Match lookup for PRS matches
        val localIdToMatch = matches.filter { it.scoringType == "prs" }.associateBy { it.id }
        if (localIdToMatch.isEmpty()) return
        // Group scores by the local match their shooter maps to, dropping unknown matches
        val scoresByMatchId = allScores
            .groupBy { shooterIdMap[it.shooterId] }
            .filterKeys { it != null && localIdToMatch.containsKey(it) }
            .mapKeys { it.key!! }
        for ((localMatchId, scores) in scoresByMatchId) {
            val match = localIdToMatch[localMatchId] ?: continue
            val cloudMatchId = match.cloudId ?: continue

            // The snapshot is taken once per match and reused for every shooter and stage below.
            val syncContext = collectSyncSnapshot(db, localMatchId)
            // Targets per local stage, loaded once per match
            val targetsByStage = HashMap<Long, List<Gong>>()
            // Groups by shooter and stage, where the stage is the target set of the score's gong.
            // Scores whose gong is missing from the snapshot are left out.
            val scoresByShooterStage = scores
                .groupBy { score ->
                    syncContext.stageIdByTarget[score.gongId]?.let { stageId -> Pair(score.shooterId, stageId) }
                }
                .filterKeys { it != null }
                .mapKeys { it.key!! }

            // Local stage times recorded for this match
            val stageTimes = db.getStageTimeDao().findByMatch(localMatchId)

            for ((key, shooterScores) in scoresByShooterStage) {
                val (shooterId, stageId) = key
                // Any missing cloud id for the shooter, squad or stage skips the whole group and
                // leaves its scores unsynced.
                val cloudShooterId = syncContext.shooterRemote[shooterId] ?: continue
                val squadId = syncContext.squadIdByShooter[shooterId] ?: continue
                val cloudSquadId = syncContext.cloudSquadIds[squadId] ?: continue
                val cloudStageId = syncContext.targetSets[stageId] ?: continue
                // Takes the first stage time for this shooter and stage. Without one,
                // raw_time_seconds is left out of the body.
                val stageTime = stageTimes.firstOrNull { it.shooterId == shooterId && it.targetSetId == stageId }

                val scoredTargetIds = LinkedHashSet<Long>()
                val shots = ArrayList<ScoredShot>()
                // Scores whose gong has no number are neither sent nor counted as scored.
                for (score in shooterScores) {
                    val gongNumber = syncContext.gongNumberByTarget[score.gongId] ?: continue
                    shots.add(ScoredShot(score, gongNumber))
                    scoredTargetIds.add(score.gongId)
                }
                // Each stage's targets are loaded once per match and reused for the other shooters
                // on that stage.
                val targets = targetsByStage.getOrPut(stageId) { db.getTargetDao().findByStage(stageId) }

                // Push the complete shot array: scored shots plus the stage's targets not taken
                val body = buildJsonObject {
                    put("shooter_id", cloudShooterId)
                    put("squad_id", cloudSquadId)
                    if (stageTime != null) put("raw_time_seconds", stageTime.timeSeconds)
                    putJsonArray("shots") {
                        for (shot in shots) {
                            addJsonObject {
                                put("gong_number", shot.gongNumber)
                                put("not_taken", false)
                            }
                        }
                        for (target in targets) {
                            if (target.id !in scoredTargetIds) {
                                addJsonObject {
                                    put("gong_number", target.number)
                                    put("not_taken", true)
                                }
                            }
                        }
                    }
                }

                val deviceId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
                // Example: 5 targets and 3 scored shots log 2 not taken. The JSON lists each
                // unscored target by id instead.
                val notTakenCount = targets.size - shots.size
                Log.d(TAG, "Pushing PRS: match=$cloudMatchId stage=$cloudStageId shooter=$cloudShooterId squad=$cloudSquadId shots=${shots.size} scored + $notTakenCount not_taken, hasTime=${stageTime != null}")
                val response = client.post("$serverUrl/api/matches/$cloudMatchId/stages/$cloudStageId/score") {
                    contentType(ContentType.Application.Json)
                    bearerAuth(token)
                    // The device id goes in a header here, whereas the other pushes put it inside
                    // each JSON row.
                    header("X-Device-Id", deviceId)
                    setBody(body)
                }
                Log.d(TAG, "PRS sync response: ${response.status}")
                // On a non-2xx reply other than 401 the error body is logged, the scores stay
                // unsynced, and the loop moves to the next group.
                when {
                    response.status == HttpStatusCode.Unauthorized -> {
                        Log.w(TAG, "Auth token rejected (401) — skipping PRS score sync")
                        return
                    }
                    !response.status.isSuccess() -> {
                        val errBody = try {
                            response.bodyAsText()
                        } catch (e: Exception) {
                            ""
                        }
                        Log.e(TAG, "PRS sync FAILED for match=$cloudMatchId stage=$cloudStageId shooter=$cloudShooterId: HTTP ${response.status} → $errBody")
                    }
                    else -> {
                        // Mark the pushed scores as synced
                        db.getScoreDao().markSynced(shooterScores.map { it.id })
                        Log.i(TAG, "PRS sync OK: ${shooterScores.size} scores for match=$cloudMatchId stage=$cloudStageId shooter=$cloudShooterId")
                    }
                }
            }
        }
    }

    /**
     * WorkManager calls this for expedited or foreground runs. The channel id and notification id
     * are fixed, so repeated runs reuse one notification slot.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val channelId = "cloud_sync"
        val notificationId = 1001
        SyncNotificationService.ensureChannel(applicationContext, channelId, "Cloud Sync", NotificationManager.IMPORTANCE_MIN)
        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle("Syncing to cloud")
            .setSmallIcon(R.drawable.ic_info)
            .build()
        return ForegroundInfo(notificationId, notification)
    }

    /**
     * Pushes unsynced non-PRS scores. Despite its name, cloudShooterIds is used as shooter id to
     * local match id, and cloudMatchIds as local match id to cloud id.
     */
    suspend fun syncScores(
        db: AppDatabase,
        client: HttpClient,
        serverUrl: String,
        token: String,
        matches: List<MatchRow>,
        cloudMatchIds: Map<Long, Long>,
        cloudShooterIds: Map<Long, Long>,
    ) {
        val dao = db.scoreDao()
        val unsyncedScores: List<ScoreEntity> = dao.getUnsyncedScores()
        if (unsyncedScores.isEmpty()) return

        // Scores of PRS matches are skipped here because syncPrsScores posts them to a per-stage
        // endpoint.
        val prsMatchIds = matches.filter { it.scoringType == "prs" }.map { it.id }.toSet()
        // Group scores by the local match their shooter belongs to
        val scoresByMatch = unsyncedScores.groupBy { score -> cloudShooterIds[score.shooterId] }

        for ((matchIdLong, matchScores) in scoresByMatch) {
            if (matchIdLong == null) continue
            // The null check above guarantees the cast succeeds.
            val scoreMatchId = matchIdLong as Long
            if (scoreMatchId in prsMatchIds) continue
            
            val cloudMatchId = cloudMatchIds[scoreMatchId] ?: continue

            // The snapshot supplies the shooter and gong cloud ids. Scores missing either one stay
            // unsynced.
            val snapshot = collectSyncSnapshot(db, matchIdLong)
            val scoresWithRemoteIds = matchScores.mapNotNull { score ->
                val shooterId = snapshot.shooterRemote[score.shooterId]
                val gongId = snapshot.gongRemote[score.gongId]
                
                if (shooterId != null && gongId != null) {
                    Triple(score, shooterId, gongId)
                } else null
            }

            if (scoresWithRemoteIds.isEmpty()) continue

            val deviceId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID,
            )
            val now = Instant.now().toString()
            // The row's own device id and time are kept when present, otherwise this device's id
            // and the current instant are sent.
            val scoresJson = buildJsonObject {
                put("scores", JsonArray(scoresWithRemoteIds.map { item ->
                    buildJsonObject {
                        put("shooter_id", item.second)
                        put("gong_id", item.third)
                        put("is_hit", item.first.isHit)
                        put("device_id", item.first.deviceId ?: deviceId)
                        put("recorded_at", item.first.recordedAt ?: now)
                    }
                }))
            }

            Log.d("CloudSync", "Pushing ${scoresWithRemoteIds.size} scores for match $cloudMatchId")

            val response = client.post("$serverUrl/api/matches/$cloudMatchId/scores") {
                contentType(ContentType.Application.Json)
                bearerAuth(token)
                setBody(scoresJson)
            }

            Log.d("CloudSync", "Score sync response: ${response.status}")
            
            if (response.status == HttpStatusCode.Unauthorized) {
                Log.w("CloudSync", "Auth token rejected (401) — skipping score sync")
                return
            }

            // Only the scores actually sent are flagged. Other non-2xx replies are logged only and
            // do not fail the step.
            if (response.status.isSuccess()) {
                dao.markCloudSynced(scoresWithRemoteIds.map { it.first.id })
                Log.d("CloudSync", "Synced ${scoresWithRemoteIds.size}/${matchScores.size} scores for match $cloudMatchId")
            }
        }
    }

    suspend fun syncSideBetToggles(
        db: AppDatabase, httpClient: HttpClient, baseUrl: String, token: String,
        matchIdMap: Map<Long, Long>
    ) {
        val matchDao = db.matchDao()
        // Reads queued side-bet toggles. Each entry carries a match, a shooter and the desired in
        // or out state.
        val queued = matchDao.getPendingSideBetSyncs()

        if (queued.isEmpty()) return

        for (entry in queued) {
            // Entries whose match or shooter cannot be resolved to cloud ids stay in the queue for
            // a later run.
            val remoteMatchId = matchIdMap[entry.matchId] ?: continue
            val shooterDao = db.shooterDao()
            val shooter = shooterDao.findById(entry.shooterId) ?: continue
            val remoteShooterId = shooter.cloudId ?: continue

            val toggleBody = buildJsonObject {
                put("in", entry.desiredIn)
            }

            // A network exception leaves the entry queued and moves on to the next one.
            val resp = try {
                httpClient.post("$baseUrl/api/matches/$remoteMatchId/side-bet/toggle/$remoteShooterId") {
                    contentType(ContentType.Application.Json)
                    bearerAuth(token)
                    setBody(toggleBody)
                }
            } catch (e: Exception) {
                Log.w("CloudSync", "Side-bet toggle push failed (network): ${e.message}")
                continue
            }

            if (resp.status == io.ktor.http.HttpStatusCode.Unauthorized) {
                Log.w("CloudSync", "Auth token rejected (401) — skipping side-bet sync")
                return
            }

            // On success the entry leaves the queue and the shooter's side-bet state is stamped
            // with the current time.
            if (resp.status.isSuccess()) {
                matchDao.deleteSideBetSync(entry.id)
                val now = System.currentTimeMillis()
                matchDao.markSideBetSynced(entry.matchId, entry.shooterId, now)
                Log.d("CloudSync", "Side-bet toggle pushed: match=$remoteMatchId shooter=$remoteShooterId in=${entry.desiredIn}")
            } else if (resp.status == io.ktor.http.HttpStatusCode.Locked) {
                Log.i("CloudSync", "Side-bet toggle locked (match completed) — leaving in queue for retry after reopen")
            } else {
                val errBody = try { resp.bodyAsText() } catch (_: Exception) { "" }
                Log.w("CloudSync", "Side-bet toggle FAILED match=$remoteMatchId shooter=$remoteShooterId HTTP=${resp.status} body=$errBody")
                // Client errors will not succeed on retry, so the queued toggle is dropped
                if (resp.status.value in 400..499) {
                    matchDao.deleteSideBetSync(entry.id)
                }
            }
        }
    }

    // Pushes the stored stage times to the server, grouped by match, and marks
    // those that were accepted as synced.
    suspend fun syncStageTimes(
        database: AppDatabase,
        httpClient: HttpClient,
        requestUrl: String,
        authorizationToken: String,
        matchIdToServerId: Map<Long, Long>,
        squadIdToServerId: Map<Long, Long>,
    ) {
        // Reads every stored stage time. In doWork, squadIdToServerId is the shooter-to-match map,
        // used here to group times by match.
        val allStageTimes = database.getSquadDao().getAllStageTimes()
        if (allStageTimes.isEmpty()) return

        val stageTimesByMatch = allStageTimes.groupBy { st ->
            lookup(st.shooterId, squadIdToServerId)
        }
        // Times whose shooter resolves to no match are dropped and stay unsent.
        val matchIds = stageTimesByMatch.mapNotNull { (matchId, _) ->
            matchId?.let { it to stageTimesByMatch[matchId]!! }
        }

        for ((matchId, stageTimes) in matchIds.toMap()) {
            val serverMatchId = lookup(matchId, matchIdToServerId) ?: continue
            // Times are sent only if both the shooter and the target set have cloud ids in the
            // match snapshot.
            val snapshot = collectSyncSnapshot(database, matchId)

            val pending = stageTimes.mapNotNull { stageTime ->
                val shooterId = snapshot.shooterRemote[stageTime.shooterId] ?: return@mapNotNull null
                val targetSetId = snapshot.targetSets[stageTime.targetSetId] ?: return@mapNotNull null
                PendingStageTime(
                    stageTime = stageTime,
                    shooterId = shooterId,
                    targetSetId = targetSetId,
                )
            }
            if (pending.isEmpty()) continue

            val deviceId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
            val defaultRecordedAt = Instant.now().toString()
            val payload = buildJsonObject {
                put(
                    "stage_times",
                    JsonArray(
                        pending.map { item ->
                            buildJsonObject {
                                put("shooter_id", item.shooterId)
                                put("target_set_id", item.targetSetId)
                                put("time_seconds", item.stageTime.timeSeconds)
                                put("device_id", item.stageTime.deviceId ?: deviceId)
                                put("recorded_at", item.stageTime.recordedAt ?: defaultRecordedAt)
                            }
                        },
                    ),
                )
            }

            Log.d("CloudSync", "Pushing ${pending.size} stage times for match $serverMatchId")
            // The times go to the same scores path used for score pushes, under a stage_times key.
            val response = httpClient.post("$requestUrl/api/matches/$serverMatchId/scores") {
                contentType(ContentType.Application.Json)
                bearerAuth(authorizationToken)
                setBody(payload)
            }
            Log.d("CloudSync", "Stage time sync response: ${response.status}")

            if (response.status == HttpStatusCode.Unauthorized) {
                Log.w("CloudSync", "Auth token rejected (401) — skipping stage time sync")
                return
            }

            // Only the times included in the request are flagged. A non-2xx reply other than 401
            // is not retried by this step.
            if (response.status.isSuccess()) {
                val localIds = pending.map { it.stageTime.id }
                database.getSquadDao().markStageTimesSynced(localIds)
                Log.d("CloudSync", "Synced ${pending.size}/${stageTimes.size} stage times for match $serverMatchId")
            }
        }
    }

    companion object {
        /**
         * Input-data key that doWork reads to override the stored cloud URL.
         */
        const val KEY_CLOUD_URL = "cloud_url"
        /**
         * Runs with runAttemptCount below this value may request a retry.
         */
        private const val MAX_RUN_ATTEMPTS = 3
        private const val TAG = "CloudSync"
        const val WORK_NAME = "cydanix_cloud_sync"
        /**
         * enqueue and scheduleCloudSync share this unique name, so a call to either affects a run
         * queued by the other.
         */
        const val ONE_TIME_WORK_NAME = "cydanix_cloud_sync_now"

        /** Cancel any in-flight one-time sync and enqueue a fresh one immediately. */
        fun enqueue(context: Context) {
            // The REPLACE policy cancels any queued or running one-time sync under the shared
            // name. This request has no network constraint.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(ONE_TIME_WORK_NAME, ExistingWorkPolicy.REPLACE, OneTimeWorkRequestBuilder<CloudSyncWorker>().build())
        }

        /** "Sync now": one run once a network is connected; a run already queued under the name is kept. */
        fun scheduleCloudSync(context: Context) {
            // The KEEP policy means a pending run under the shared name is left as it is and this
            // request is discarded.
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            WorkManager.getInstance(context).enqueueUniqueWork(
                ONE_TIME_WORK_NAME, ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<CloudSyncWorker>().setConstraints(constraints).build(),
            )
        }

        /**
         * Enqueue a one-time sync only if it hasn't run successfully in the last hour.
         * Avoids hammering Tailscale on every app open while still syncing on first open of the day.
         */
        fun enqueueIfStale(context: Context, prefs: android.content.SharedPreferences) {
            // A missing timestamp reads as 0, so a device that has never synced always enqueues.
            val lastMs = prefs.getLong(SettingsKeys.LAST_SYNC_MS, 0L)
            // 60 * 60 * 1000 is 3,600,000 ms, one hour.
            if (System.currentTimeMillis() - lastMs < 60 * 60 * 1000L) return  // last sync < 1 hour ago
            enqueue(context)
        }

        /**
         * Registers the periodic sync. "weekly" gives 168 hours, "monthly" gives 672 hours, and
         * any other value gives 24 hours.
         */
        fun schedule(context: Context, scaleType: String = "daily") {
            val intervalHours = when (scaleType) {
                "weekly" -> 24 * 7L
                "monthly" -> 24 * 28L
                else -> 24L
            }
            // The UPDATE policy changes an existing periodic work's request in place rather than
            // cancelling and re-enqueueing it.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    WORK_NAME,
                    ExistingPeriodicWorkPolicy.UPDATE,
                    PeriodicWorkRequestBuilder<CloudSyncWorker>(intervalHours, TimeUnit.HOURS).build(),
                )
        }
    }

}
