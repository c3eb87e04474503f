/*
 * Serves the scoring app: the root always gets the app page, and a nested path gets its asset
 * under scoring-app/, or the app page when no asset is served.
 */
package unnamed

import io.ktor.server.application.ApplicationCall
import io.ktor.util.pipeline.PipelineContext

class ServeSpaRoute {

    suspend fun serveRoot(loc: PipelineContext<Unit, ApplicationCall>) {
        StaticAssets.serveScoringApp(loc.context)
    }

    suspend fun serveNested(loc: PipelineContext<Unit, ApplicationCall>) {
        val path = loc.context.parameters.getAll("path")?.joinToString("/") ?: ""
        // Paths under api/ get no answer here.
        if (path.startsWith("api/")) return

        val served = StaticAssets.serveAsset(loc.context, "scoring-app/$path")
        if (!served) {
            StaticAssets.serveScoringApp(loc.context)
        }
    }
}
