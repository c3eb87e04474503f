package za.co.cydanix.server.sync

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.time.LocalDate
import java.util.ArrayList
import java.util.HashMap
import unnamed.Match
import unnamed.SyncSnapshot
import za.co.cydanix.server.db.AppDatabase

/**
 * WorkManager worker that syncs local Room data to the cloud database.
 */
class CloudSyncWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    private val TAG = "CloudSync"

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

    suspend fun buildMatchIndex(
        db: AppDatabase, activeMatches: ArrayList<Match>
    ): HashMap<Long, Long> {
        // Squad entry id -> id of the match it belongs to
        val matchIdByEntryId = HashMap<Long, Long>(activeMatches.size * 80)
        // If an entry id turns up under two matches, the later match in the list wins.
        for (match in activeMatches) {
            for (entry in db.squadEntryDao().getSquadEntriesForMatch(match.id)) {
                matchIdByEntryId[entry.id] = match.id
            }
        }
        return matchIdByEntryId
    }

    suspend fun pruneOldMatches(db: AppDatabase) {
        // Synced matches dated on or before this day are candidates for pruning
        val cutoff = LocalDate.now().minusDays(7).toString()
        // Matches with no cloudId or no date are never pruned.
        val oldMatches = db.matchDao().getAllMatches().filter { match ->
            match.cloudId != null && match.date != null && match.date <= cutoff
        }
        if (oldMatches.isEmpty()) return

        for (match in oldMatches) {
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
}
