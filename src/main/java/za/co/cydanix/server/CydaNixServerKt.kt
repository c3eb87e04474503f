/*
 * Defines the Ktor module that the embedded server runs. `configurePlugins` installs JSON content
 * negotiation, CORS, and a status-pages handler that sends every `Throwable` to
 * `ErrorResponseHandler`. `configureRouting` then wires the API, scoreboard, side-bet and sync
 * routes to the app's database, and serves the scoring single-page app and a catch-all path.
 * Routing reads `CydaNixApp.instance.database`, so the application's `onCreate` must have run
 * before the module loads.
 */
@file:JvmName("CydaNixServerKt")

package za.co.cydanix.server

import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.Application
import io.ktor.server.application.call
import io.ktor.server.application.install
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.plugins.cors.routing.CORS
import io.ktor.server.plugins.statuspages.StatusPages
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import unnamed.ApiRoutes
import unnamed.ErrorResponseHandler
import unnamed.MatchEloHandler
import unnamed.MatchStateRoute
import unnamed.ScoreboardHandler
import unnamed.ServeSpaRoute
import unnamed.SideBetToggleHandler
import unnamed.StaticAssets
import unnamed.buildJson
import za.co.cydanix.CydaNixApp

private fun Application.configurePlugins() {
    install(ContentNegotiation) {
        // Lenient parsing that ignores unknown keys lets clients send extra fields. Default values
        // are written out, and null properties are left out of encoded JSON.
        json(buildJson {
            isLenient = true
            ignoreUnknownKeys = true
            encodeDefaults = true
            explicitNulls = false
        })
    }
    // Permits same-origin requests with the listed headers and GET, POST, PATCH and DELETE.
    install(CORS) {
        allowSameOrigin = true
        allowHeader(HttpHeaders.ContentType)
        allowHeader(HttpHeaders.Accept)
        allowHeader("X-Requested-With")
        allowHeader("X-CSRF-TOKEN")
        allowMethod(HttpMethod.Get)
        allowMethod(HttpMethod.Post)
        allowMethod(HttpMethod.Patch)
        allowMethod(HttpMethod.Delete)
    }
    install(StatusPages) {
        // Matching on `Throwable` sends every uncaught error from any route to
        // `ErrorResponseHandler`.
        exception(Throwable::class, ErrorResponseHandler())
    }
}

private fun Application.configureRouting() {
    val database = CydaNixApp.instance.database
    routing {
        route("/api/matches", ApiRoutes(database, 2))
        route("/api/matches/{matchId}", ApiRoutes(database, 3))
        get("/api/matches/{matchId}/scoreboard", ScoreboardHandler(database))
        get("/api/matches/{matchId}/elr-rankings") { with(MatchEloHandler(database)) { invoke() } }
        get("/api/matches/{matchId}/side-bet/buy-ins") { MatchStateRoute(database)(this) }
        post("/api/matches/{matchId}/side-bet/toggle/{shooterId}", SideBetToggleHandler(database))
        // Uses the same path as the earlier `{matchId}` route. Ktor reuses the existing route
        // node, so both `ApiRoutes` blocks add their handlers under one node.
        route("/api/matches/{matchId}", ApiRoutes(database, 1))
        route("/api/sync", ApiRoutes(database, 4))
        // Constant segments take precedence over the `{path...}` tailcard in Ktor, so the
        // catch-all only gets requests that no specific route matches.
        route("/api", ApiRoutes(database, 5))
        // Loads the static asset table
        StaticAssets.mimeTypesByExtension
        get("/score/{tail...}") { StaticAssets.serveScoringApp(call) }
        get("/score") { ServeSpaRoute().serveRoot(this) }
        get("/{path...}") { ServeSpaRoute().serveNested(this) }
    }
}

/**
 * Plugins are installed before routes are added.
 */
fun Application.cydaNixModule() {
    configurePlugins()
    configureRouting()
}
