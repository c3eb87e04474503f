/*
 * Fetches one match detail over HTTP and writes it into the local database as a tree of rows.
 * importMatchData works from the top down: the match row first, then divisions and categories,
 * then squads with their shooters, target sets with their gongs, and ELR stages with their
 * targets. Each child row is written under the local id its parent has just received. Maps from
 * remote ids to local ids, built along the way, let later rows translate the remote references
 * they carry. save chooses between insert and update from a row's id, and the JsonObject helpers
 * turn missing or wrongly typed fields into null, false or an empty list.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Url
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import za.co.cydanix.CydaNixApp
import za.co.cydanix.server.db.AppDatabase

object MatchScreens {

    /** The note above the import list (MatchListContent): what hub mode does with the matches it imports. */
    @JvmStatic
    fun InfoBanner(text: String, composer: Composer, changed: Int) =
        TextKt.Text(text, ComposableLambdaKt.paddingHV(LayoutModifiers.FillMaxWidth, 20f, 8f), HubScreenKt.MutedTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.consume(LocalTheme.Local) as ThemeValues).labelStyle, composer, 0, 0, 131066)

    /**
     * Imports one match from a cloud or a hub: GET {baseUrl}/api/matches/{remoteId}, a match detail shaped like
     * routes/ApiMatchDetail (under "data"), stored with its divisions, categories, squads, shooters, target sets with
     * gongs and ELR stages with targets. Each row keeps its remote id in cloud_id, where the sync code maps ids. The
     * match keeps it in cloud_id when [baseUrl] is the cloud (the cloud_url setting), else in hub_remote_match_id,
     * with the hub's address (the host of [baseUrl]) in hub_server_ip; from the cloud, the detail's updated_at goes to
     * cloud_updated_at, which the import list compares to tell that the cloud holds a newer copy. Importing the same
     * match again ([existingId], or the local match with this remote id) updates the rows the first import stored.
     * Returns the local match id.
     */
    suspend fun importMatchData(
        client: HttpClient,
        baseUrl: String,
        remoteId: Long,
        db: AppDatabase,
        existingId: Long?,
        token: String?,
    ): Long {
        val base = baseUrl.trimEnd('/')
        val response = client.get("$base/api/matches/$remoteId") {
            // A null or empty token sends no Authorization header.
            if (!token.isNullOrEmpty()) bearerAuth(token)
        }
        // Any non-2xx status stops the import before anything is written, and the message carries
        // the code, for example Server error (404).
        if (!response.status.isSuccess()) throw IllegalStateException("Server error (${response.status.value})")
        // A body that is valid JSON but not an object throws ClassCastException here, also before
        // any write.
        val root = Json.parseToJsonElement(response.bodyAsText()) as JsonObject
        // Fields are read from the "data" object when there is one, otherwise from the root, so
        // both a wrapped detail and a bare one import.
        val d = root["data"] as? JsonObject ?: root
        val hub = Url(base).host.takeIf { base != SettingsKeys.cloudUrl(CydaNixApp.instance) }

        val matchDao = db.getMatchDao()
        // An explicit existingId is tried first. If it finds no row, or none was given, the local
        // matches are searched. A hub import must match both the remote id and the hub address, so
        // the same remote id from two hubs gives two matches, while a cloud import matches on
        // cloud_id alone.
        val existing = existingId?.let { matchDao.findMatchById(it) } ?: matchDao.getAllMatches().firstOrNull {
            if (hub != null) it.hubRemoteMatchId == remoteId && it.hubServerIp == hub else it.cloudId == remoteId
        }
        // Copying from the existing row keeps its local id and every column not listed. The
        // columns of the source not used this time keep their old values: a cloud import leaves
        // hub_remote_match_id and hub_server_ip alone, and a hub import leaves cloud_id and
        // cloud_updated_at alone. Missing fields fall back to status active, scoring prs,
        // engagement target_by_target, and false for the flags.
        val match = (existing ?: Match(name = "")).copy(
            name = d.str("name") ?: "",
            date = d.str("date"),
            location = d.str("location"),
            status = d.str("status") ?: "active",
            scoringType = d.str("scoring_type") ?: "prs",
            alrhaClass = d.str("alrha_class"),
            sideBetEnabled = d.bool("side_bet_enabled"),
            royalFlushEnabled = d.bool("royal_flush_enabled"),
            elrDistanceBasedScoring = d.bool("elr_distance_based_scoring"),
            elrEngagementMode = d.str("elr_engagement_mode") ?: "target_by_target",
            elrTeamTimeLimitSeconds = d.num("elr_team_time_limit_seconds")?.intOrNull,
            alternateScoring = d.bool("alternate_scoring"),
            notes = d.str("notes"),
            cloudId = if (hub == null) remoteId else existing?.cloudId,
            hubRemoteMatchId = if (hub != null) remoteId else existing?.hubRemoteMatchId,
            hubServerIp = hub ?: existing?.hubServerIp,
            cloudUpdatedAt = if (hub == null) d.str("updated_at") else existing?.cloudUpdatedAt,
        )
        // The match's local id must exist before any child row is written, because every child
        // carries it.
        val matchId = save(match.id, { matchDao.insert(match) }, { matchDao.update(match) })

        // Divisions and categories have no remote-id column: they are matched by name.
        val elrDao = db.getElrDao()
        // Division names already stored for this match map to their ids. getOrPut adds a name at
        // most once, so a name repeated in the payload reuses one division.
        val divisionsByName = elrDao.getByMatch(matchId).associate { it.name to it.id }.toMutableMap()
        // Maps remote division ids to local ones, for the shooters' division_id and the ELR
        // targets' division_ids.
        val divisionIds = HashMap<Long, Long>()
        for (e in d.list("divisions")) {
            // An entry may be an object with a name or a bare string; anything else is skipped. A
            // bare string carries no remote id, so shooters can reach it only by name.
            val name = (e as? JsonObject)?.str("name") ?: (e as? JsonPrimitive)?.contentOrNull ?: continue
            val local = divisionsByName.getOrPut(name) { elrDao.insert(Division(matchId = matchId, name = name)) }
            (e as? JsonObject)?.num("id")?.longOrNull?.let { divisionIds[it] = local }
        }
        // Categories are reused by name as divisions are. slug is written only when a category is
        // created, so an existing category keeps its old slug.
        val categoriesByName = elrDao.getCategoriesForMatch(matchId).associate { it.name to it.id }.toMutableMap()
        val categoryIds = HashMap<Long, Long>()
        for (c in d.list("categories").filterIsInstance<JsonObject>()) {
            val name = c.str("name") ?: continue
            val local = categoriesByName.getOrPut(name) {
                elrDao.insert(Category(matchId = matchId, name = name, slug = c.str("slug")))
            }
            // A category without a numeric id is still stored, but the shooters' category_ids
            // cannot point to it.
            c.num("id")?.longOrNull?.let { categoryIds[it] = local }
        }

        val squadDao = db.getSquadDao()
        val shooterDao = db.getShooterDao()
        // This match's local squads and shooters, keyed by remote id. A payload row whose id
        // appears here updates that row; any other is inserted.
        val squads = squadDao.getMatchSquads(matchId).associateBy { it.cloudId }
        val shooters = shooterDao.getByMatch(matchId).associateBy { it.cloudId }
        for (sq in d.list("squads").filterIsInstance<JsonObject>()) {
            // A squad without a numeric id is skipped together with all of its shooters.
            val rid = sq.num("id")?.longOrNull ?: continue
            val squad = SquadEntity(
                id = squads[rid]?.id ?: 0, matchId = matchId, name = sq.str("name") ?: "",
                sortOrder = sq.num("sort_order")?.intOrNull ?: 0, cloudId = rid,
            )
            val squadId = save(squad.id, { squadDao.insert(squad) }, { squadDao.update(squad) })
            for (s in sq.list("shooters").filterIsInstance<JsonObject>()) {
                val sid = s.num("id")?.longOrNull ?: continue
                // division_id is resolved through divisionIds first. Only if that gives nothing is
                // the division name used, and the division is created if this match lacks it. For
                // example, an unknown division_id with division "Open" gives the local Open
                // division.
                val divisionName = s.str("division")
                // Copying an existing shooter keeps the columns not listed. squadId is set again,
                // so a shooter moved to another squad remotely follows it here.
                val shooter = (shooters[sid] ?: Shooter(squadId = squadId, name = "")).copy(
                    squadId = squadId,
                    name = s.str("name") ?: "",
                    bibNumber = s.str("bib_number"),
                    divisionId = s.num("division_id")?.longOrNull?.let { divisionIds[it] }
                        ?: divisionName?.let { n -> divisionsByName.getOrPut(n) { elrDao.insert(Division(matchId = matchId, name = n)) } },
                    team = s.str("team"),
                    sortOrder = s.num("sort_order")?.intOrNull ?: 0,
                    status = s.str("status") ?: "active",
                    isCoached = s.bool("is_coached"),
                    gongPosition = s.num("gong_position")?.intOrNull,
                    sharedRifleKey = s.str("shared_rifle_key"),
                    alrhaClass = s.str("alrha_class"),
                    cloudId = sid,
                )
                val shooterId = save(shooter.id, { shooterDao.insert(shooter) }, { shooterDao.update(shooter) })
                // Only remote category ids found in categoryIds are linked; unknown or non-numeric
                // ids are skipped. This loop only ever adds links.
                for (c in s.list("category_ids")) {
                    categoryIds[(c as? JsonPrimitive)?.longOrNull]?.let { shooterDao.addCategory(shooterId, it) }
                }
            }
        }

        val targetSetDao = db.getTargetSetDao()
        val gongDao = db.getGongDao()
        val targetSets = targetSetDao.getByMatch(matchId).associateBy { it.cloudId }
        // Gongs are keyed across the whole match, so a gong whose remote id is known is updated
        // and placed under the current target set.
        val gongs = gongDao.getByMatch(matchId).associateBy { it.cloudId }
        for (t in d.list("target_sets").filterIsInstance<JsonObject>()) {
            // A target set without a numeric id is skipped together with its gongs.
            val rid = t.num("id")?.longOrNull ?: continue
            val targetSet = TargetSet(
                id = targetSets[rid]?.id ?: 0, matchId = matchId, label = t.str("label") ?: "",
                distanceMeters = t.num("distance_meters")?.intOrNull ?: 0,
                distanceMultiplier = t.num("distance_multiplier")?.doubleOrNull ?: 1.0,
                sortOrder = t.num("sort_order")?.intOrNull ?: 0,
                isTiebreaker = t.bool("is_tiebreaker"),
                isTimedStage = t.bool("is_timed_stage"),
                parTimeSeconds = t.num("par_time_seconds")?.doubleOrNull,
                cloudId = rid,
            )
            val targetSetId = save(targetSet.id, { targetSetDao.insert(targetSet) }, { targetSetDao.update(targetSet) })
            for (g in t.list("gongs").filterIsInstance<JsonObject>()) {
                val gid = g.num("id")?.longOrNull ?: continue
                val gong = Gong(
                    id = gongs[gid]?.id ?: 0, targetSetId = targetSetId, number = g.num("number")?.intOrNull ?: 0,
                    label = g.str("label"), multiplier = g.num("multiplier")?.doubleOrNull ?: 1.0, cloudId = gid,
                )
                save(gong.id, { gongDao.insert(gong) }, { gongDao.update(gong) })
            }
        }

        val stages = elrDao.getStagesByMatch(matchId).associateBy { it.cloudId }
        // Targets are gathered from every stage of this match before the loop, so a target moved
        // to another stage remotely updates its row and takes the new elrStageId.
        val elrTargets = stages.values.flatMap { elrDao.getTargetsByStage(it.id) }.associateBy { it.cloudId }
        for (st in d.list("elr_stages").filterIsInstance<JsonObject>()) {
            val rid = st.num("id")?.longOrNull ?: continue
            // profile is optional, and its multipliers are stored as raw JSON text whatever their
            // shape.
            val profile = st["profile"] as? JsonObject
            val stage = ElrStage(
                id = stages[rid]?.id ?: 0, matchId = matchId, label = st.str("label") ?: "",
                stageType = st.str("stage_type") ?: "", sortOrder = st.num("sort_order")?.intOrNull ?: 0,
                profileName = profile?.str("name"), profileMultipliers = profile?.get("multipliers")?.toString(),
                alrhaClass = st.str("alrha_class"), cloudId = rid,
            )
            val stageId = save(stage.id, { elrDao.insert(stage) }, { elrDao.update(stage) })
            for (t in st.list("targets").filterIsInstance<JsonObject>()) {
                val tid = t.num("id")?.longOrNull ?: continue
                // In division_ids, unknown remote ids are dropped: [3, 9], with only 3 imported as
                // local 12, becomes [12]. When the field is missing, the value stays null.
                val target = ElrTarget(
                    id = elrTargets[tid]?.id ?: 0, elrStageId = stageId, name = t.str("name") ?: "",
                    distanceM = t.num("distance_m")?.intOrNull ?: 0,
                    basePoints = t.num("base_points")?.doubleOrNull ?: 0.0,
                    maxShots = t.num("max_shots")?.intOrNull ?: 0,
                    mustHitToAdvance = t.bool("must_hit_to_advance"),
                    sortOrder = t.num("sort_order")?.intOrNull ?: 0,
                    isColdBore = t.bool("is_cold_bore"),
                    alrhaBlock = t.str("alrha_block"),
                    // The remote division ids, as the local ids they were stored under.
                    divisionIds = (t["division_ids"] as? JsonArray)?.let { ids ->
                        JsonArray(ids.mapNotNull { divisionIds[(it as? JsonPrimitive)?.longOrNull]?.let(::JsonPrimitive) }).toString()
                    },
                    cloudId = tid,
                )
                save(target.id, { elrDao.insert(target) }, { elrDao.update(target) })
            }
        }
        // The id returned is local, whether the match was inserted or updated.
        return matchId
    }

    /**
     * A row with id 0 is new and takes the id that insert returns. Any other row is updated in
     * place and keeps its id.
     */
    private inline fun save(id: Long, insert: () -> Long, update: () -> Unit): Long =
        if (id == 0L) insert() else { update(); id }

    /**
     * Returns any primitive, text, number or JSON null. Callers then use intOrNull, longOrNull or
     * doubleOrNull, which give null for anything that does not parse as a number.
     */
    private fun JsonObject.num(key: String) = this[key] as? JsonPrimitive
    /**
     * Gives null for a missing key and for JSON null. A number comes back as its text, so 42 gives
     * "42".
     */
    private fun JsonObject.str(key: String) = num(key)?.contentOrNull
    /**
     * False when the key is missing, null, or cannot be read as a boolean.
     */
    private fun JsonObject.bool(key: String) = num(key)?.booleanOrNull ?: false
    /**
     * A missing or non-array key gives an empty list, so each loop over it runs zero times.
     */
    private fun JsonObject.list(key: String) = (this[key] as? JsonArray).orEmpty()
}
