/*
 * Handles a request to change a shooter's status: it parses the id from the path, reads the
 * request body, checks the status against the two allowed values, confirms the shooter exists,
 * then stores and echoes the new status. Each failed check answers with a JSON message and returns
 * early, so the update runs only after all three checks pass.
 */
package unnamed

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import za.co.cydanix.server.db.AppDatabase
import za.co.cydanix.server.routes.ShooterStatusUpdate

/**
 * Sets the status of the shooter named by the "shooterId" parameter to "active" or "withdrawn"
 * and responds with the new status.
 */
suspend fun PipelineContext<Unit, ApplicationCall>.shooterStatusRoute(database: AppDatabase) {
    val shooterId = call.parameters["shooterId"]?.toLongOrNull() ?: run {
        call.respond(HttpStatusCode.BadRequest, buildJsonObject { put("message", "Invalid shooter ID") })
        return
    }

    // The body is read only after the id has parsed, so a bad id is rejected without touching the
    // body.
    val update = call.receive<ShooterStatusUpdate>()
    if (update.status !in listOf("active", "withdrawn")) {
        call.respond(HttpStatusCode.BadRequest, buildJsonObject { put("message", "Invalid status") })
        return
    }

    // The looked-up shooter is discarded; the lookup serves only as an existence check before the
    // update.
    database.getShooterDao().getById(shooterId) ?: run {
        call.respond(HttpStatusCode.NotFound, buildJsonObject { put("message", "Shooter not found") })
        return
    }

    database.getShooterDao().updateStatus(shooterId, update.status)

    call.respond(buildJsonObject { put("status", update.status) })
}
