/*
 * Serves three sync endpoints chosen by a fixed routeIndex. Each reads a typed request body,
 * writes its rows through the database DAOs, and replies with a map holding how many rows it
 * inserted. One timestamp is taken per request; it stamps every row's sync time and fills any
 * missing recordedAt.
 */
package unnamed

import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import java.time.Instant
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.routes.SyncElrShotsRequest
import za.co.cydanix.server.routes.SyncScoresRequest
import za.co.cydanix.server.routes.SyncStageTimesRequest

class SyncRouteHandler(
    private val routeIndex: Int,
    private val database: AppDatabase,
) {
    /**
     * Index 0 handles scores and 1 handles ELR shots; any other value, negative ones included,
     * falls through to stage times.
     */
    suspend fun handle(context: PipelineContext<Unit, ApplicationCall>) {
        when (routeIndex) {
            0 -> syncScores(context)
            1 -> syncElrShots(context)
            else -> syncStageTimes(context)
        }
    }

    private suspend fun syncScores(context: PipelineContext<Unit, ApplicationCall>) {
        val call = context.context
        val request = call.receive<SyncScoresRequest>()
        // Instant.toString gives an ISO-8601 UTC string, which is shared by every row in this
        // batch.
        val now = Instant.now().toString()
        val dao = database.stageTimeDao
        var insertedCount = 0

        for (score in request.scores) {
            // The returned row, if any, is the stored score for this shooter and gong.
            val existing =
                dao.deleteBetween(score.shooterId, score.gongId)
            // Same device already recorded this score: nothing to do.
            if (existing != null && existing.deviceId == score.deviceId) continue
            // A score from a different device first marks the stored range as synced, and then the
            // new score is written.
            if (existing != null) dao.setScoresSyncedInRange(score.shooterId, score.gongId)

            dao.upsertScore(
                ScoreEntity(
                    0L,
                    score.shooterId,
                    score.gongId,
                    score.isHit,
                    score.deviceId,
                    score.recordedAt ?: now,
                    now,
                    false,
                    true,
                    129,
                )
            )
            // Counts only scores that were not skipped. For example, a batch of two where the
            // first matches its own device gives inserted 1.
            insertedCount++
        }

        call.respond(mapOf("inserted" to insertedCount))
    }

    private suspend fun syncElrShots(context: PipelineContext<Unit, ApplicationCall>) {
        val call = context.context
        val request = call.receive<SyncElrShotsRequest>()
        val now = Instant.now().toString()
        var insertedCount = 0

        for (reading in request.shots) {
            // A shot is a duplicate only if the shot number and the device both match, so the same
            // shot number sent from another device is still inserted.
            val existing = database.divisionDao.findElrShots(
                reading.shooterId,
                reading.elrTargetId
            ).firstOrNull {
                it.shotNumber == reading.shotNumber && it.deviceId == reading.deviceId
            }
            if (existing != null) continue

            database.divisionDao.insertElrShot(
                ElrShot(
                    shooterId = reading.shooterId,
                    elrTargetId = reading.elrTargetId,
                    shotNumber = reading.shotNumber,
                    impactNumber = reading.impactNumber,
                    result = reading.result,
                    pointsAwarded = reading.pointsAwarded,
                    deviceId = reading.deviceId,
                    recordedAt = reading.recordedAt ?: now,
                    syncedAt = now,
                    hubSynced = true,
                )
            )
            // Sending the same batch again gives inserted 0, because each shot in it now matches a
            // stored row.
            insertedCount++
        }

        call.respond(mapOf("inserted" to insertedCount))
    }

    private suspend fun syncStageTimes(context: PipelineContext<Unit, ApplicationCall>) {
        val call = context.context
        val request = call.receive<SyncStageTimesRequest>()
        val now = Instant.now().toString()
        var insertedCount = 0

        for (s in request.stageTimes) {
            // No duplicate check is made here; the range is marked before every insert.
            database.squadDao.markRangeSynced(s.shooterId, s.targetSetId)
            database.squadDao.insertStage(
                StageTimeEntity(
                    shooterId = s.shooterId,
                    targetSetId = s.targetSetId,
                    timeSeconds = s.timeSeconds,
                    deviceId = s.deviceId,
                    recordedAt = s.recordedAt ?: now,
                    syncedAt = now,
                )
            )
            // The count always equals the number of stage times sent, so three entries give
            // inserted 3.
            insertedCount++
        }

        call.respond(mapOf("inserted" to insertedCount))
    }
}
