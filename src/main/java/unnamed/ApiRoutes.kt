/*
 * Registers the local server's HTTP routes on whichever Route the block is applied to. The shared
 * AppDatabase is passed into every handler. n chooses which set of routes is added. Every value
 * other than 1 to 4 falls through to the single shooter-status PATCH.
 */
package unnamed

import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.util.pipeline.PipelineContext
import za.co.cydanix.server.db.AppDatabase

/**
 * The local server's route blocks, one per path prefix: n = 1 the scoring and correction routes
 * of one match, 2 the match list, 3 the match detail, 4 the hub sync routes, any other the
 * shooter routes under /api.
 */
class ApiRoutes(private val database: AppDatabase, private val n: Int) : (Route) -> Unit {
    override fun invoke(route: Route): Unit = with(route) {
        // Only one branch runs per instance, so each path prefix needs its own ApiRoutes with its
        // own n.
        when (n) {
            1 -> {
                post("/scores") { ScoreSubmitRoute(database)(call) }
                post("/elr-shots") { ElrShotSubmitRoute(database, this) }
                // {stageId} and {shooterId} are Ktor path parameters, which the handlers read from
                // the call.
                post("/stages/{stageId}/score") { prsScoreSubmissionHandler(database) }
                post("/stages/{stageId}/move") { MoveStageRoute(database)(this, it) }
                post("/stages/{stageId}/reassign") { reassignRoute(database) }
                post("/shooters/{shooterId}/correction") { shooterCorrection(database) }
                // The POST and PUT forms of the correction path go to the same shooterCorrection
                // handler.
                put("/shooters/{shooterId}/correction") { shooterCorrection(database) }
                get("/correction-logs", MatchRouteHandler2(database))
                get("/elr-progress", MatchElrProgressRoute(database))
            }
            // get with no path answers at the enclosing route's own path.
            2 -> get { MatchSummaryRoute(database).handle(this) }
            3 -> get { MatchDetailRoute(database)(this) }
            4 -> {
                get("/scores", matchScoresRoute(database))
                // The three sync POSTs share SyncRouteHandler. Its first argument selects the
                // kind: 0 for scores, 1 for ELR shots, 2 for stage times.
                post("/scores") { SyncRouteHandler(0, database).handle(this) }
                get("/elr-shots", matchElrShotsRoute(database))
                post("/elr-shots") { SyncRouteHandler(1, database).handle(this) }
                get("/stage-times", matchStageTimesRoute(database))
                post("/stage-times") { SyncRouteHandler(2, database).handle(this) }
                get("/side-bet", SyncSideBetsRouteHandler(database, null) as suspend PipelineContext<Unit, ApplicationCall>.(Unit) -> Unit)
                post("/side-bet") { with(SyncSideBetRoute(database)) { handle() } }
                post("/trigger") { with(SyncTriggerHandler()) { invoke() } }
                get("/status", cloudStatusHandler(database))
            }
            else -> patch("/shooters/{shooterId}/status") { shooterStatusRoute(database) }
        }
        // The trailing Unit makes the with block's result match invoke's Unit return type.
        Unit
    }
}
