package unnamed

import io.ktor.server.engine.ApplicationEngine

/**
 * The local HTTP server (Ktor) that ServerService starts: its engine while it runs.
 */
class LocalServer {
    var engine: ApplicationEngine? = null
    var running = false

    fun stop() {
        engine?.stop(1000, 2000)
        engine = null
        running = false
    }
}
