/*
 * Serves one match's full detail as JSON to a Ktor route. The handler checks the matchId path
 * parameter and loads the match. It then gathers the match's divisions, categories and squads,
 * turning each squad's shooters into ApiShooter values that carry a division name and category
 * ids. Depending on the scoring type it loads either target sets with their gongs or ELR stages
 * with their targets, never both. All data is read from the DAOs before the JSON is built with
 * kotlinx.serialization builders under a top-level data key.
 */
package unnamed

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.routes.ApiShooter
import za.co.cydanix.server.routes.ApiSquad

/**
 * Responds with the match given by the "matchId" parameter: id, name, date, location, status,
 * scoring_type, alrha_class, notes, side_bet_enabled, royal_flush_enabled,
 * elr_distance_based_scoring, cloud_id, divisions, categories, squads, and either target_sets
 * or, for "elr" and "alrha" scoring, elr_stages.
 */
class MatchDetailRoute(private val database: AppDatabase) {

    /**
     * Each error branch returns right after responding, so only one respond call runs per request.
     */
    suspend operator fun invoke(context: PipelineContext<Unit, ApplicationCall>) {
        val call = context.context
        // A missing or non-numeric value such as "12x" makes toLongOrNull return null, which gives
        // a 400 before any database access.
        val matchId = call.parameters["matchId"]?.toLongOrNull()
        if (matchId == null) {
            call.respond(HttpStatusCode.BadRequest, mapOf("message" to "Invalid match ID"))
            return
        }

        // The match lookup comes before every other query, so an unknown id returns 404 without
        // loading divisions, categories or squads.
        val match = database.getMatchDao().findMatchById(matchId)
        if (match == null) {
            call.respond(HttpStatusCode.NotFound, mapOf("message" to "Match not found"))
            return
        }

        val divisions = database.getElrDao().getDivisionsForMatch(matchId)
        val categories = database.getElrDao().getCategoriesForMatch(matchId)
        val squads = database.getSquadDao().getSquadsForMatch(matchId)

        // Each shooter costs one category query, plus a division lookup when divisionId is set. A
        // null divisionId, or an id with no matching division, leaves divisionName null.
        val squadList = squads.map { squad ->
            val shooters = database.getShooterDao().getShootersForSquad(squad.id).map { shooter ->
                val divisionName = shooter.divisionId?.let { database.getElrDao().findDivisionById(it)?.name }
                val shooterCategories = database.getShooterDao().getCategoriesForShooter(shooter.id)
                ApiShooter(
                    shooter.id,
                    shooter.name,
                    shooter.bibNumber,
                    shooter.sortOrder,
                    shooter.divisionId,
                    divisionName,
                    shooter.team,
                    shooterCategories.map { it.toInt() },
                    shooter.status,
                    shooter.isCoached,
                    shooter.gongPosition,
                    shooter.sharedRifleKey,
                    shooter.alrhaClass,
                )
            }
            // Squads keep the order returned by getSquadsForMatch, and shooters keep the order
            // returned by getShootersForSquad.
            ApiSquad(
                squad.id,
                squad.name,
                squad.sortOrder,
                shooters,
            )
        }

        // The comparisons are exact and case-sensitive, so a value such as "ELR", or any other
        // string, falls through to the target-set branch.
        val isElr = match.scoringType == "elr"
        val isAlrha = match.scoringType == "alrha"
        val isPrs = match.scoringType == "prs"
        // ELR and ALRHA matches are scored by stages instead of target sets
        val showStages = isElr || isAlrha

        // Only the list for the chosen branch is filled; the other stays empty. The same
        // showStages flag later decides whether the response carries target_sets or elr_stages.
        val targetSets = ArrayList<Pair<TargetSet, List<Gong>>>()
        if (!showStages) {
            for (targetSet in database.getTargetSetDao().getTargetSetsForMatch(matchId)) {
                targetSets.add(Pair(targetSet, database.getTargetDao().getTargetsForSet(targetSet.id)))
            }
        }

        val stages = ArrayList<Pair<ElrStage, List<ElrTarget>>>()
        if (showStages) {
            for (stage in database.getElrStageDao().getStagesForMatch(match.id)) {
                stages.add(Pair(stage, database.getElrStageDao().getTargetsForStage(stage.id)))
            }
        }

        // No status is passed here, so Ktor's default success status applies.
        call.respond(mapOf("data" to buildJsonObject {
            put("id", match.id)
            put("name", match.name)
            put("date", match.date)
            put("location", match.location)
            put("status", match.status)
            put("scoring_type", match.scoringType)
            // The alrha_class key is always present and is sent as an explicit JSON null when the
            // match has no class.
            put("alrha_class", match.alrhaClass?.let { JsonPrimitive(it) } ?: JsonNull)
            put("notes", match.notes)
            put("side_bet_enabled", match.sideBetEnabled)
            put("royal_flush_enabled", match.royalFlushEnabled)
            put("elr_distance_based_scoring", match.elrDistanceBasedScoring)
            // Unlike alrha_class, the cloud_id key is left out entirely when cloudId is null.
            match.cloudId?.let { put("cloud_id", it) }

            put("divisions", JsonArray(divisions.map { d ->
                buildJsonObject {
                    put("id", d.id)
                    put("name", d.name)
                }
            }))

            put("categories", JsonArray(categories.map { c ->
                buildJsonObject {
                    put("id", c.id)
                    put("name", c.name)
                    put("slug", c.slug)
                }
            }))

            // Each squad's JSON object is filled by invoking SwitchLambda with the builder as its
            // receiver.
            put("squads", JsonArray(squadList.map { squad ->
                buildJsonObject { SwitchLambda(squad, 15).invoke(this) }
            }))

            // Both checks use the same flag, so exactly one of the two keys appears in the
            // response.
            if (!showStages) {
                put("target_sets", JsonArray(targetSets.map { (targetSet, targets) ->
                    buildJsonObject { DispatchLambda(1, targetSet, targets).invoke(this) }
                }))
            }
            if (showStages) {
                put("elr_stages", JsonArray(stages.map { (stage, targets) ->
                    buildJsonObject { StageSerializer(stage, targets, 0).invoke(this) }
                }))
            }
        }))
    }
}
