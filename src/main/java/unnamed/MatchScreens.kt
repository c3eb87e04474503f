package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.routes.ApiElrTarget
import za.co.cydanix.server.routes.ApiSquad
import za.co.cydanix.server.routes.ApiTargetSet

object MatchScreens {
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Imports match [itemId] of the cloud or hub at [endpoint] (GET /api/matches/{id}, a match detail shaped like
     * ApiMatchDetail) with its divisions, squads and shooters, target sets and gongs, and ELR stages and targets, each
     * keeping the remote id as its cloud id, so the sync steps can map ids. A match already imported ([existingId], or
     * a local match with this cloud id) is kept; the next pull refreshes its roster. Returns the local match id.
     */
    suspend fun importMatchData(
        client: HttpClient, endpoint: String, itemId: Long, db: AppDatabase, existingId: Long?, token: String?,
    ): Long {
        val response = client.get("$endpoint/api/matches/$itemId") { token?.let { bearerAuth(it) } }
        check(response.status.isSuccess()) { "HTTP ${response.status.value}" }
        val d = Json.parseToJsonElement(response.bodyAsText()).jsonObject["data"]!!.jsonObject
        existingId?.let { return it }
        db.matchDao().findByCloudId(itemId)?.let { return it.id }

        fun str(o: JsonObject, k: String) = o[k]?.jsonPrimitive?.contentOrNull
        fun <T> list(e: JsonElement?, s: kotlinx.serialization.KSerializer<T>) = e?.let { json.decodeFromJsonElement(ListSerializer(s), it) }.orEmpty()
        val matchId = db.matchDao().insert(
            Match(
                name = str(d, "name") ?: "", date = str(d, "date"), location = str(d, "location"),
                status = str(d, "status") ?: "active", scoringType = str(d, "scoring_type") ?: "prs",
                alrhaClass = str(d, "alrha_class"), notes = str(d, "notes"),
                sideBetEnabled = d["side_bet_enabled"]?.jsonPrimitive?.booleanOrNull ?: false,
                royalFlushEnabled = d["royal_flush_enabled"]?.jsonPrimitive?.booleanOrNull ?: false,
                cloudId = itemId,
            )
        )
        val squads = list(d["squads"], ApiSquad.serializer())
        val divisionIds = squads.flatMap { it.shooters }.mapNotNull { it.division }.distinct()
            .associateWith { db.elrDao().insert(Division(matchId = matchId, name = it)) }
        for (squad in squads) {
            val squadId = db.squadDao().insert(SquadEntity(matchId = matchId, name = squad.name, sortOrder = squad.sortOrder, cloudId = squad.id))
            for (s in squad.shooters) {
                db.shooterDao().insert(
                    Shooter(
                        squadId = squadId, name = s.name, bibNumber = s.bibNumber, divisionId = s.division?.let { divisionIds[it] },
                        team = s.team, sortOrder = s.sortOrder, status = s.status, isCoached = s.isCoached,
                        gongPosition = s.gongPosition, sharedRifleKey = s.sharedRifleKey, alrhaClass = s.alrhaClass, cloudId = s.id,
                    )
                )
            }
        }
        for (t in list(d["target_sets"], ApiTargetSet.serializer())) {
            val targetSetId = db.targetSetDao().insert(
                TargetSet(
                    matchId = matchId, label = t.label, distanceMeters = t.distanceMeters, distanceMultiplier = t.distanceMultiplier,
                    sortOrder = t.sortOrder, isTiebreaker = t.isTiebreaker, isTimedStage = t.isTimedStage,
                    parTimeSeconds = t.parTimeSeconds, cloudId = t.id,
                )
            )
            t.gongs.forEach { db.gongDao().insert(Gong(targetSetId = targetSetId, number = it.number, label = it.label, multiplier = it.multiplier, cloudId = it.id)) }
        }
        for (stage in (d["elr_stages"] as? JsonArray).orEmpty().map { it.jsonObject }) {
            val stageId = db.elrDao().insert(
                ElrStage(
                    matchId = matchId, label = str(stage, "label") ?: "", stageType = str(stage, "stage_type") ?: "",
                    sortOrder = stage["sort_order"]?.jsonPrimitive?.intOrNull ?: 0, alrhaClass = str(stage, "alrha_class"),
                    cloudId = stage["id"]?.jsonPrimitive?.contentOrNull?.toLongOrNull(),
                )
            )
            list(stage["targets"], ApiElrTarget.serializer()).forEach {
                db.elrDao().insert(
                    ElrTarget(
                        elrStageId = stageId, name = it.name, distanceM = it.distanceM, basePoints = it.basePoints,
                        maxShots = it.maxShots, mustHitToAdvance = it.mustHitToAdvance, sortOrder = it.sortOrder,
                        isColdBore = it.isColdBore, alrhaBlock = it.alrhaBlock, cloudId = it.id,
                    )
                )
            }
        }
        return matchId
    }
}
