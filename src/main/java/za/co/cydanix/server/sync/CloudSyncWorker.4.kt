package za.co.cydanix.server.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.model.Match
import unnamed.Shooter
import za.co.cydanix.server.model.SquadEntry

class CloudSyncWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun getForegroundInfo() = Notification.foregroundInfo(
        applicationContext,
        "Match Edge Cloud Sync",
        "Refreshing cloud match lock status",
        Notification.channelSync,
        6,
    )

    // Copies the payload's squads and shooters into the local database, matching rows by cloud id.
    suspend fun syncRoster(
        db: AppDatabase,
        payload: JsonObject,
        center: Match,
    ) {
        val matchLocalId = center.id
        // Maps cloud squad id to local squad id. It is seeded from rows already stored so that a
        // repeat sync does not insert the same squad twice.
        val cloudSquadId = mutableMapOf<Long, Long>()
        db.getSquadDao().getSquadsForMatch(matchLocalId).forEach { squad ->
            squad.cloudId?.let { cloudSquadId[it] = squad.id }
        }

        (payload["squads"] as? JsonArray)?.forEach { el ->
            val squad = el as? JsonObject ?: return@forEach
            val cloudId = squad["id"]?.jsonPrimitive?.longOrNull ?: return@forEach
            // A squad that already has a local row is left as is. Its name and sort order are not
            // refreshed from the payload.
            if (cloudId in cloudSquadId) return@forEach
            val localSquadId = db.getTargetSetDao().insert(
                SquadEntry(
                    matchLocalId = matchLocalId,
                    name = squad["name"]?.jsonPrimitive?.contentOrNull ?: "",
                    sortOrder = squad["sort_order"]?.jsonPrimitive?.intOrNull ?: 0,
                    cloudId = cloudId,
                )
            )
            // Recording new squads here lets shooters later in the same payload resolve their
            // squad.
            cloudSquadId[cloudId] = localSquadId
        }

        // Divisions are matched by name. With duplicate names the last one wins, and an unknown
        // name yields no division.
        val divisionNameToId = db.getElrDao().getByMatch(matchLocalId).associate { it.name to it.id }
        // Without a shooters array, only squads are synced.
        val shooters = payload["shooters"] as? JsonArray ?: return

        shooters.forEach { el ->
            val shooterObj = el as? JsonObject ?: return@forEach
            val cloudId = shooterObj["id"]?.jsonPrimitive?.longOrNull ?: return@forEach
            val cloudSquad = shooterObj["squad_id"]?.jsonPrimitive?.longOrNull ?: return@forEach
            // Shooters whose squad is neither stored nor in this payload are skipped.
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
            val existing = db.getShooterDao().findByMatchAndId(matchLocalId, cloudId)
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
                // On update, a missing division, team, coached flag, gong position, shared rifle
                // key or class keeps the stored value, while name, bib number, sort order, status
                // and squad are always overwritten. So an absent bib number clears it.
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

}
