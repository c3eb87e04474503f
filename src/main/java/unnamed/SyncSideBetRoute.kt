/*
 * Applies a batch of side-bet shooter sync items to the match DAO and replies with how many were
 * applied. Items no newer than their stored rows are skipped.
 */
package unnamed

import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.routes.SyncSideBetItem
import za.co.cydanix.server.routes.SyncSideBetRequest

internal class SyncSideBetRoute(private val database: AppDatabase) {
    suspend fun PipelineContext<Unit, ApplicationCall>.handle() {
        val call = this.context
        val req = call.receive<SyncSideBetRequest>()
        val startedAt = System.currentTimeMillis()
        var applied = 0
        val dao = database.matchDao
        for (item: SyncSideBetItem in req.shooters) {
            val existing = dao.getCount(item.matchId).firstOrNull { it.shooterId == item.shooterId }
            // An item with an equal timestamp counts as already applied.
            if (existing != null && existing.updatedAt >= item.updatedAt) continue
            dao.updateRange(item.matchId, item.shooterId)
            // A row is inserted only for shooters in the pot, and it keeps the earlier cloud-sync
            // time.
            if (item.inPot) {
                dao.insertAll(
                    SideBetShooterEntity(
                        item.matchId,
                        item.shooterId,
                        item.updatedAt,
                        existing?.syncedToCloudAt,
                        0,
                    )
                )
            }
            applied++
        }
        // For example, three items with one stale give {"applied": 2}.
        call.respond(mapOf("applied" to applied))
    }
}
