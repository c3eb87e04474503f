package unnamed

import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import za.co.cydanix.CydaNixApp
import za.co.cydanix.server.db.AppDatabase

/**
 * Responds with the sync state of the stored matches:
 * - cloud: whether any match is linked, whether a token is present, the count still waiting
 *   to go up and the first known push time
 * - hub: whether any match is linked, the count still waiting to go up and the first known
 *   pull time
 */
fun cloudStatusHandler(db: AppDatabase): suspend PipelineContext<Unit, ApplicationCall>.(Unit) -> Unit = {
    val matches = db.matchDao().getAll()
    var pendingUpCount = 0
    var hubPendingUpCount = 0
    pendingUpCount += db.stageTimeDao().countUnsyncedCloud()
    pendingUpCount += db.shooterDao().countUnsyncedCloud()
    pendingUpCount += db.squadDao().countUnsyncedCloud()
    hubPendingUpCount += db.stageTimeDao().countUnsyncedHub()
    hubPendingUpCount += db.shooterDao().countUnsyncedHub()
    hubPendingUpCount += db.squadDao().countUnsyncedHub()
    val uploadsComplete = matches.any { it.cloudId != null }
    val downloadsEnabled = matches.any { it.hubRemoteMatchId != null }
    val workerEnabled = CydaNixApp.instance.authManager.getToken() != null
    val lastPushAt = matches.mapNotNull { it.lastCloudPullAt }.firstOrNull()
    val lastPullAt = matches.mapNotNull { it.lastHubPullAt }.firstOrNull()
    val clouduml = buildJsonObject {
        // "enabled" is true once any match has a cloud sync id. "worker_enabled" depends only on
        // whether a token is present, so either can be true without the other.
        putJsonObject("cloud") {
            put("enabled", uploadsComplete)
            put("worker_enabled", workerEnabled)
            // Sum of unsynced stage times, shooters and squads; 0 when none are pending.
            put("pending_up", pendingUpCount)
            // Uses the first non-null push time in the order getAll returns, not the latest; with
            // none, the key is still sent, as JSON null.
            put("last_push_at", lastPushAt?.let { JsonPrimitive(it) } ?: JsonNull)
        }
        put("hub", buildJsonObject {
            put("enabled", downloadsEnabled)
            put("pending_up", hubPendingUpCount)
            // Same rule as last_push_at: first non-null pull time in list order, else JSON null.
            put("last_pull_at", lastPullAt?.let { JsonPrimitive(it) } ?: JsonNull)
        })
    }
    call.respond(clouduml)
}
