// A piece of CloudSyncWorker, out of the build: the first commit's lines that the merged class holds in
// another form. collectSyncSnapshot read names (squadEntryDao, stageDao, sideBetDao, shooterName, stagePoints, ...)
// that exist nowhere in this app's schema; the class builds its snapshot from the shooters, squads, target sets,
// gongs and ELR targets it has. The correction-log payload wrote columns (originalMa ... editSource, stageNumber)
// that the first commit's own correction_logs table does not have; the class sends the table's details instead.
package za.co.cydanix.server.sync

import java.util.HashMap
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import unnamed.CorrectionLog
import unnamed.SyncSnapshot
import za.co.cydanix.server.db.AppDatabase

class CloudSyncWorker {

    /**
     * Each call reads every table for the match again, so the snapshot reflects the database at
     * call time.
     */
    suspend fun collectSyncSnapshot(
        db: AppDatabase, matchId: Long
    ): SyncSnapshot {
        val entries = db.squadEntryDao().getSquadEntriesForMatch(matchId)
        val squads = db.squadDao().getMatchSquads(matchId)
        val stages = db.stageDao().getStageDetailsForMatch(matchId)
        val sideBets = db.sideBetDao().getSideBetNames(matchId)
        // ELR target id -> target name, across all ELR stages of the match
        val elrTargetNames = HashMap<Long, String>()
        for (stage in db.elrDao().getElrStages(matchId)) {
            for (target in db.elrDao().getElrTargets(stage.id)) {
                elrTargetNames[target.id] = target.name
            }
        }
        // For any repeated id, associate keeps the last row. elrStageNames receives target names
        // keyed by target id.
        return SyncSnapshot(
            shooters = entries.associate { it.id to it.shooterName },
            squads = squads.associate { it.id to it.squadName },
            stages = stages.associate { it.id to it.stageName },
            stagePoints = stages.associate { it.id to it.stagePoints },
            gongsByStageId = stages.associate { it.id to it.gongCount },
            sideBets = sideBets.associate { it.id to it.name },
            elrStageNames = elrTargetNames,
            shooterIdByEntryId = entries.associate { it.id to it.shooterId }
        )
    }

    // syncCorrectionLogs: its payload, per log of a match.
    fun syncCorrectionLogs(logs: List<CorrectionLog>, shooterIdMap: Map<Long, Long>, targetSetIdMap: Map<Long, Long>) {
            val logsWithCloudIds = logs.map { log ->
                buildJsonObject {
                    // The local row id lets the server identify each log if it is sent again.
                    put("cloudLocalId", JsonPrimitive(log.id))
                    // The cloudShooterId field holds a local shooter id that gets translated here;
                    // if that shooter has no cloudId yet, the key is omitted.
                    log.cloudShooterId?.let { localId ->
                        shooterIdMap[localId]?.let { put("cloudShooterId", JsonPrimitive(it)) }
                    }
                    log.cloudTargetSetId?.let { localId ->
                        targetSetIdMap[localId]?.let { put("cloudTargetSetId", JsonPrimitive(it)) }
                    }
                    log.stageNumber?.let { put("stageNumber", JsonPrimitive(it)) }
                    put("originalMa", JsonPrimitive(log.originalMa))
                    put("correctedMa", JsonPrimitive(log.correctedMa))
                    put("originalRo", JsonPrimitive(log.originalRo))
                    put("correctedRo", JsonPrimitive(log.correctedRo))
                    put("originalRd", JsonPrimitive(log.originalRd))
                    put("correctedRd", JsonPrimitive(log.correctedRd))
                    put("gradeChanged", JsonPrimitive(log.gradeChanged))
                    put("dqApplied", JsonPrimitive(log.dqApplied))
                    put("editSource", JsonPrimitive(log.editSource))
                    put("correctionType", JsonPrimitive(log.correctionType))
                    put("deviceId", JsonPrimitive(log.deviceId))
                    put("createdAtLocal", JsonPrimitive(log.createdAtLocal))
                }
            }
    }
}
